/*
 * Holds the app's parsed model objects in static fields, so one part of the code can store a list
 * or object with a setter and any other part can read the same reference with the getter. Nothing
 * is copied: a getter returns the very list that was set, so changes made through it show to every
 * reader. Every value starts as null until it is set.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, but static fields belong to the class rather than to an instance.
 * Serializing a Data object therefore writes none of these values.
 */
public class Data implements Serializable {
    public static LiveMatch liveMatch;
    public static List<NewsItem> newsItemList;

    /**
     * liveItems and historyItems have the same element type but are separate fields. Setting one
     * leaves the other unchanged.
     */
    public static List<HistoryItem> getLiveItems() {
        return liveItems;
    }

    public static void setLiveItems(List<HistoryItem> liveItems) {
        Data.liveItems = liveItems;
    }

    public static List<HistoryItem> liveItems;

    public static List<NewsItem> getNewsItemList() {
        return newsItemList;
    }

    public static void setNewsItemList(List<NewsItem> newsItemList) {
        Data.newsItemList = newsItemList;
    }

    public static List<HistoryItem> historyItems;

    public static List<HistoryItem> getHistoryItems() {
        return historyItems;
    }

    public static void setHistoryItems(List<HistoryItem> historyItems) {
        Data.historyItems = historyItems;
    }

    public static LiveMatch getLiveMatch() {
        return liveMatch;
    }

    public static void setLiveMatch(LiveMatch liveMatch) {
        Data.liveMatch = liveMatch;
    }
    public static List<Points> pointsList;

    public static List<Points> getPointsList() {
        return pointsList;
    }

    public static void setPointsList(List<Points> pointsList) {
        Data.pointsList = pointsList;
    }

    public static List<OrangeCap>orangeCapList;
    public static List<PurpleCap>purpleCapList;

    public static List<OrangeCap> getOrangeCapList() {
        return orangeCapList;
    }

    public static void setOrangeCapList(List<OrangeCap> orangeCapList) {
        Data.orangeCapList = orangeCapList;
    }

    public static List<PurpleCap> getPurpleCapList() {
        return purpleCapList;
    }

    public static void setPurpleCapList(List<PurpleCap> purpleCapList) {
        Data.purpleCapList = purpleCapList;
    }

    /**
     * These lists use the Players and Comm_lines types nested in Commentary. highLightList below
     * uses a Comm_lines type nested in HighLights, which is a different type, so the two
     * comment-line lists cannot be assigned to each other.
     */
    public static List<Commentary.Players>playersList;
    public static List<Commentary.Comm_lines>comm_lines;



    public static List<Commentary.Players> getPlayersList() {
        return playersList;
    }

    public static void setPlayersList(List<Commentary.Players> playersList) {
        Data.playersList = playersList;
    }

    public static List<Commentary.Comm_lines> getComm_lines() {
        return comm_lines;
    }

    public static void setComm_lines(List<Commentary.Comm_lines> comm_lines) {
        Data.comm_lines = comm_lines;
    }

    public static ScoreCard scoreCard;

    public static ScoreCard getScoreCard() {
        return scoreCard;
    }

    public static void setScoreCard(ScoreCard scoreCard) {
        Data.scoreCard = scoreCard;
    }

    public static List<HighLights.Comm_lines>highLightList;

    public static List<HighLights.Comm_lines> getHighLightList() {
        return highLightList;
    }

    public static void setHighLightList(List<HighLights.Comm_lines> highLightList) {
        Data.highLightList = highLightList;
    }
}
