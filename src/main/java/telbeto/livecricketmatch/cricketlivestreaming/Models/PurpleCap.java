/*
 * Holds one player's bowling figures from a JSON object, each key mapped by Gson to a String
 * field, with setters that only assign.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurpleCap implements Serializable {

    @SerializedName("player_short_name")
    @Expose
    private String player_short_name;
    @SerializedName("player_name")
    @Expose
    private String player_name;
    @SerializedName("matches")
    @Expose
    private String matches;
    @SerializedName("team")
    @Expose
    private String team;
    @SerializedName("team_flag")
    @Expose
    private String team_flag;
    /**
     * Like every field here, overs is a String. A JSON number under this key goes through Gson's
     * String adapter and is stored as its text, so 4 becomes "4".
     */
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("maidens")
    @Expose
    private String maidens;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("innings")
    @Expose
    private String innings;
    /**
     * wickets_taken must be parsed before sorting by amount; compared as Strings, "9" ranks above
     * "12".
     */
    @SerializedName("wickets_taken")
    @Expose
    private String wickets_taken;
    /**
     * If sent as decimal text such as "7.25", this needs Double.parseDouble; Integer.parseInt
     * throws NumberFormatException on it.
     */
    @SerializedName("economy_rate")
    @Expose
    private String economy_rate;
    @SerializedName("five_wickets")
    @Expose
    private String five_wickets;

    public String getEconomy_rate() {
        return economy_rate;
    }

    public void setEconomy_rate(String economy_rate) {
        this.economy_rate = economy_rate;
    }

    public String getFive_wickets() {
        return five_wickets;
    }

    public void setFive_wickets(String five_wickets) {
        this.five_wickets = five_wickets;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getMaidens() {
        return maidens;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getWickets_taken() {
        return wickets_taken;
    }

    public void setWickets_taken(String wickets_taken) {
        this.wickets_taken = wickets_taken;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getTeam_flag() {
        return team_flag;
    }

    public void setTeam_flag(String team_flag) {
        this.team_flag = team_flag;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getPlayer_short_name() {
        return player_short_name;
    }

    public void setPlayer_short_name(String player_short_name) {
        this.player_short_name = player_short_name;
    }

    public String getPlayer_name() {
        return player_name;
    }

    /**
     * Setting player_name leaves player_short_name untouched; the two keys are read and stored
     * independently.
     */
    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }
}
