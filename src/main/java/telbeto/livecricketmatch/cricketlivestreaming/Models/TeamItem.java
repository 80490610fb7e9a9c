/*
 * Holds one team entry from a JSON object, mixing String fields with four int fields: Bought,
 * Overseas, Indian and SquadStrength. Gson maps keys exactly as written, several of them
 * capitalised, and fills fields directly, so the setters serve only code that builds or edits
 * items.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamItem implements Serializable {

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
    @SerializedName("won")
    @Expose
    private String won;
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("teammember")
    @Expose
    private String teammember;


    /**
     * These keys begin with capitals and must match the JSON case exactly; a key sent as "spent"
     * would not fill this field. The Java fields are capitalised too, so the setters below assign
     * them without this., since their lowercase parameters do not shadow them.
     */
    @SerializedName("Spent")
    @Expose
    private String Spent;
    /**
     * As an int, Bought cannot be null: a missing key leaves it at 0, so that case reads the same
     * as an explicit 0. A value that is not a whole number, such as "" or 2.5, makes Gson fail
     * with JsonSyntaxException.
     */
    @SerializedName("Bought")
    @Expose
    private int Bought;
    @SerializedName("BoughtName")
    @Expose
    private String BoughtName;

    /**
     * Overseas, Indian and SquadStrength come from separate keys, and nothing here keeps them
     * consistent with one another.
     */
    @SerializedName("Overseas")
    @Expose
    private int Overseas;

    public int getOverseas() {
        return Overseas;
    }

    public void setOverseas(int overseas) {
        Overseas = overseas;
    }

    /**
     * Reads a field declared further down; field order matters to neither Java nor Gson's key
     * matching.
     */
    public int getIndian() {
        return Indian;
    }

    public void setIndian(int indian) {
        Indian = indian;
    }

    public int getSquadStrength() {
        return SquadStrength;
    }

    public void setSquadStrength(int squadStrength) {
        SquadStrength = squadStrength;
    }

    @SerializedName("Indian")
    @Expose
    private int Indian;
    @SerializedName("SquadStrength")
    @Expose
    private int SquadStrength;
    public String getBoughtName() {
        return BoughtName;
    }

    public void setBoughtName(String boughtName) {
        BoughtName = boughtName;
    }

    public int getBought() {
        return Bought;
    }

    public void setBought(int bought) {
        Bought = bought;
    }

    public String getLeft() {
        return Left;
    }

    public void setLeft(String left) {
        Left = left;
    }

    public String getSpent() {
        return Spent;
    }

    public void setSpent(String spent) {
        Spent = spent;
    }

    public String getPurse() {
        return Purse;
    }

    public void setPurse(String purse) {
        Purse = purse;
    }

    /**
     * Left, Spent and Purse are Strings while Bought is an int, so arithmetic across them needs
     * the Strings parsed first. A missing key leaves these null rather than 0.
     */
    @SerializedName("Left")
    @Expose
    private String Left;

    @SerializedName("Purse")
    @Expose
    private String Purse;
    public String getTeammember() {
        return teammember;
    }

    public void setTeammember(String teammember) {
        this.teammember = teammember;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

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

    /**
     * name and team are separate keys filled independently; either can be null on its own.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
