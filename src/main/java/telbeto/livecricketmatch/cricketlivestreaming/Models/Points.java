/*
 * Holds one standings row from a JSON object, with every column, position and nrr included, kept
 * by Gson as a String. No derived values are computed here, so any ordering or totals must be
 * worked out by the caller after parsing.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Points implements Serializable {

    @SerializedName("team_flag")
    @Expose
    private String team_flag;
    @SerializedName("team_slug")
    @Expose
    private String team_slug;
    @SerializedName("team_name")
    @Expose
    private String team_name;
    /**
     * position is text, so ordering rows by it as Strings puts "10" before "2". Convert with
     * Integer.parseInt to get 1, 2, …, 10.
     */
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("played")
    @Expose
    private String played;
    @SerializedName("won")
    @Expose
    private String won;
    @SerializedName("lost")
    @Expose
    private String lost;
    @SerializedName("tied")
    @Expose
    private String tied;
    @SerializedName("no_result")
    @Expose
    private String no_result;
    @SerializedName("points")
    @Expose
    private String points;
    /**
     * nrr is kept as the exact text sent, sign included, so "-0.25" stays a String until
     * Double.parseDouble turns it into -0.25.
     */
    @SerializedName("nrr")
    @Expose
    private String nrr;
    /**
     * Like the other counts, deductions is null when its key is missing, and
     * Integer.parseInt(null) throws NumberFormatException, so check for null before parsing.
     */
    @SerializedName("deductions")
    @Expose
    private String deductions;

    public String getDeductions() {
        return deductions;
    }

    public void setDeductions(String deductions) {
        this.deductions = deductions;
    }

    public String getNrr() {
        return nrr;
    }

    public void setNrr(String nrr) {
        this.nrr = nrr;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getNo_result() {
        return no_result;
    }

    public void setNo_result(String no_result) {
        this.no_result = no_result;
    }

    public String getTied() {
        return tied;
    }

    public void setTied(String tied) {
        this.tied = tied;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getWon() {
        return won;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * team_slug and team_name come from separate keys and are filled independently, so one can be
     * null while the other is set.
     */
    public String getTeam_slug() {
        return team_slug;
    }

    public void setTeam_slug(String team_slug) {
        this.team_slug = team_slug;
    }

    public String getTeam_flag() {
        return team_flag;
    }

    public void setTeam_flag(String team_flag) {
        this.team_flag = team_flag;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
}
