/*
 * Holds one team entry from a JSON object as eight String fields mapped by Gson, with setters that
 * only assign and no values stored as numbers.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shares the url, team, name, coach, captain, won and teammember keys with TeamItem and adds
 * vice_captain, but the two are unrelated types, so one cannot be cast to the other.
 */
public class WTeamItem implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("team")
    @Expose
    private String team;
    @SerializedName("name")
    @Expose
    private String name;


    @SerializedName("coach")
    @Expose
    private String coach;
    @SerializedName("captain")
    @Expose
    private String captain;
    @SerializedName("vice_captain")
    @Expose
    private String vice_captain;
    @SerializedName("won")
    @Expose
    private String won;
    /**
     * A single String, not a list. A JSON array under this key makes Gson throw
     * JsonSyntaxException, and any splitting into members is left to the caller.
     */
    @SerializedName("teammember")
    @Expose
    private String teammember;

    public String getTeammember() {
        return teammember;
    }

    public void setTeammember(String teammember) {
        this.teammember = teammember;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getVice_captain() {
        return vice_captain;
    }

    public void setVice_captain(String vice_captain) {
        this.vice_captain = vice_captain;
    }

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

    /**
     * won is text, so any numeric comparison needs Integer.parseInt first.
     */
    public String getWon() {
        return won;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
