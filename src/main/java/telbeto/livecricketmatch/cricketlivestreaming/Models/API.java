/*
 * Keeps one string per kind of content in static fields, such as commentary, news, point table,
 * scorecard, cap tables, highlights, streaming, team image, current match and script. Any class in
 * the process can store a value with a setter and read it back later with the matching getter. No
 * instance is needed, all callers share the same values, and nothing synchronizes the reads and
 * writes.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

public class API {

    /**
     * These fields are public, so code can assign them directly without the setters. Each stays
     * null until something assigns it, and a getter called before then returns null.
     */
    public static String commentry,newsList,pointTable,scorecard,orangeCap,purpalCap,highLights,newsDetails,liveMatchStreaming,teamImage;

    public static String getCurrentMatch() {
        return currentMatch;
    }

    public static void setCurrentMatch(String currentMatch) {
        API.currentMatch = currentMatch;
    }

    public static String getLiveMatchStreaming() {
        return liveMatchStreaming;
    }

    public static void setLiveMatchStreaming(String liveMatchStreaming) {
        API.liveMatchStreaming = liveMatchStreaming;
    }

    /**
     * Declared below the accessors that use them, which Java allows for static fields. Like the
     * others, they start as null.
     */
    public static String currentMatch,script;

    public static String getCommentry() {
        return commentry;
    }

    public static void setCommentry(String commentry) {
        API.commentry = commentry;
    }

    public static String getNewsList() {
        return newsList;
    }

    public static void setNewsList(String newsList) {
        API.newsList = newsList;
    }

    public static String getPointTable() {
        return pointTable;
    }

    public static void setPointTable(String pointTable) {
        API.pointTable = pointTable;
    }

    public static String getScorecard() {
        return scorecard;
    }

    public static void setScorecard(String scorecard) {
        API.scorecard = scorecard;
    }

    public static String getTeamImage() {return teamImage;}

    public static void setTeamImage(String teamImage) { API.teamImage = teamImage;}

    public static String getOrangeCap() {
        return orangeCap;
    }

    public static void setOrangeCap(String orangeCap) {
        API.orangeCap = orangeCap;
    }

    public static String getPurpalCap() {
        return purpalCap;
    }

    public static void setPurpalCap(String purpalCap) {
        API.purpalCap = purpalCap;
    }

    public static String getNewsDetails() {
        return newsDetails;
    }

    public static void setNewsDetails(String newsDetails) {
        API.newsDetails = newsDetails;
    }

    public static String getHighLights() {
        return highLights;
    }

    public static void setHighLights(String highLights) {
        API.highLights = highLights;
    }

    public static String getScript() {
        return script;
    }

    public static void setScript(String script) {
        API.script = script;
    }
}
