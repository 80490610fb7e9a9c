/*
 * Holds one player's batting figures from a JSON object, one field per key, with every value
 * (counts and averages alike) kept as a String and setters that only assign.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shares the player_short_name, player_name, matches, team and team_flag keys with PurpleCap but
 * has no common supertype, so code handling both must read these through each class separately.
 */
public class OrangeCap implements Serializable {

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
     * runs_scored is text, so sorting rows by it as Strings is lexicographic: "98" sorts after
     * "120" because '9' is greater than '1'. Parse with Integer.parseInt before comparing amounts.
     */
    @SerializedName("runs_scored")
    @Expose
    private String runs_scored;
    @SerializedName("innings")
    @Expose
    private String innings;
    /**
     * If these hold decimal text such as "45.5", Integer.parseInt throws NumberFormatException on
     * them, while Double.parseDouble returns 45.5.
     */
    @SerializedName("batting_average")
    @Expose
    private String batting_average;
    @SerializedName("strike_rate")
    @Expose
    private String strike_rate;
    @SerializedName("fours_scored")
    @Expose
    private String fours_scored;
    @SerializedName("hundreds_scored")
    @Expose
    private String hundreds_scored;
    @SerializedName("sixes_scored")
    @Expose
    private String sixes_scored;
    @SerializedName("fifties_scored")
    @Expose
    private String fifties_scored;
    /**
     * Kept as whatever String the JSON sent; nothing here converts it to a number or a boolean.
     */
    @SerializedName("not_out")
    @Expose
    private String not_out;
    /**
     * A missing key leaves this field null, and the getter then returns null rather than an empty
     * String.
     */
    @SerializedName("highest_runs_scored")
    @Expose
    private String highest_runs_scored;

    public String getHighest_runs_scored() {
        return highest_runs_scored;
    }

    public void setHighest_runs_scored(String highest_runs_scored) {
        this.highest_runs_scored = highest_runs_scored;
    }

    public String getNot_out() {
        return not_out;
    }

    public void setNot_out(String not_out) {
        this.not_out = not_out;
    }

    public String getFifties_scored() {
        return fifties_scored;
    }

    public void setFifties_scored(String fifties_scored) {
        this.fifties_scored = fifties_scored;
    }

    public String getHundreds_scored() {
        return hundreds_scored;
    }

    public void setHundreds_scored(String hundreds_scored) {
        this.hundreds_scored = hundreds_scored;
    }

    public String getSixes_scored() {
        return sixes_scored;
    }

    public void setSixes_scored(String sixes_scored) {
        this.sixes_scored = sixes_scored;
    }

    public String getFours_scored() {
        return fours_scored;
    }

    public void setFours_scored(String fours_scored) {
        this.fours_scored = fours_scored;
    }

    public String getStrike_rate() {
        return strike_rate;
    }

    public void setStrike_rate(String strike_rate) {
        this.strike_rate = strike_rate;
    }

    public String getBatting_average() {
        return batting_average;
    }

    public void setBatting_average(String batting_average) {
        this.batting_average = batting_average;
    }

    public String getRuns_scored() {
        return runs_scored;
    }

    public void setRuns_scored(String runs_scored) {
        this.runs_scored = runs_scored;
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
     * Setters accept null and overwrite without checks, so a row built by hand can hold any mix of
     * null and set values.
     */
    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }
}
