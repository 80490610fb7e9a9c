/*
 * Mirrors a scorecard reply for Gson. The top level holds two team objects, a players list pairing
 * ids with fName, and an Innings object whose "1" and "2" keys become inning1 and inning2. Each
 * innings lists batting rows, bowling rows and fow rows that refer to players only by id, plus a
 * Total and an Extras summary. A reader resolves names by looking those ids up in players. Any key
 * absent from the reply leaves its field null, so every nested getter may return null.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for a structured scorecard: the two teams, the players and the innings keyed "1" and
 * "2". Numbers stay strings, as in the other models.
 */
public class ScoreCard implements Serializable {

    @SerializedName("team1")
    @Expose
    private Team1 team1;
    @SerializedName("team2")
    @Expose
    private Team2 team2;
    /**
     * Shared by both innings: the rows store player ids, and this list is where an id gets its
     * fName.
     */
    @SerializedName("players")
    @Expose
    private List<Players> players;
    /**
     * The JSON key is capitalised "Innings", and Gson matches keys case-sensitively, so a reply
     * spelled "innings" would leave this null.
     */
    @SerializedName("Innings")
    @Expose
    public Innings Innings;

    public List<Players> getPlayers() {
        return players;
    }

    public void setPlayers(List<Players> players) {
        this.players = players;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    public Innings getInnings() {
        return Innings;
    }

    /**
     * Same team shape as the match list's teams.
     */
    public static class Team1 extends HistoryItem.Team1 {
    }

    /**
     * Empty subclass; Gson reads HistoryItem.Team2's fields through it, so changes there change
     * the keys read here.
     */
    public static class Team2 extends HistoryItem.Team2 {
    }

    public static class Players implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("fName")
        @Expose
        private String fName;

        public String getId() {
            return id;
        }

        public String getFName() {
            return fName;
        }
    }

    public static class Innings implements Serializable {
        @SerializedName("1")
        @Expose
        private Inning1 inning1;
        /**
         * Stays null unless the reply carries a "2" key.
         */
        @SerializedName("2")
        @Expose
        private Inning2 inning2;

        public Inning1 getInning1() {
            return inning1;
        }

        public void setInning1(Inning1 inning1) {
            this.inning1 = inning1;
        }

        public Inning2 getInning2() {
            return inning2;
        }

        public void setInning2(Inning2 inning2) {
            this.inning2 = inning2;
        }
    }

    /**
     * One innings: batting and bowling team ids, the rows of each list, total and extras.
     */
    public static class Inning1 implements Serializable {
        /**
         * Team ids are strings, so comparing them with other ids needs equals, not ==.
         */
        @SerializedName("battingteamid")
        @Expose
        private String battingteamid;
        @SerializedName("bowlingteamid")
        @Expose
        private String bowlingteamid;
        @SerializedName("batsmen")
        @Expose
        private List<Batsmen> batsmen;
        @SerializedName("bowlers")
        @Expose
        private List<Bowlers> bowlers;
        /**
         * One Fow row per entry in the reply, each naming the dismissed batsman by outBatsmanId.
         */
        @SerializedName("fow")
        @Expose
        private List<Fow> fow;
        @SerializedName("total")
        @Expose
        private Total total;
        @SerializedName("extras")
        @Expose
        private Extras extras;

        public String getBattingteamid() {
            return battingteamid;
        }

        public String getBowlingteamid() {
            return bowlingteamid;
        }

        public List<Batsmen> getBatsmen() {
            return batsmen;
        }

        public List<Bowlers> getBowlers() {
            return bowlers;
        }

        public List<Fow> getFow() {
            return fow;
        }

        public Total getTotal() {
            return total;
        }

        public Extras getExtras() {
            return extras;
        }
    }

    /**
     * Same shape as the first innings.
     */
    public static class Inning2 extends Inning1 {
    }

    /**
     * Runs, wickets and overs as strings, e.g. runs "156" and wickets "7"; parse them before doing
     * arithmetic, since an empty string makes Integer.parseInt throw.
     */
    public static class Total implements Serializable {
        @SerializedName("runs")
        @Expose
        private String runs;
        @SerializedName("wickets")
        @Expose
        private String wickets;
        @SerializedName("overs")
        @Expose
        private String overs;
        /**
         * The Java field name must keep pairing with the key "rurrate"; renaming the field is
         * harmless as long as the annotation keeps that key.
         */
        @SerializedName("rurrate")
        @Expose
        private String rurrate;

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        public String getOvers() {
            return overs;
        }

        public String getRurrate() {
            return rurrate;
        }
    }

    /**
     * Stores total beside each kind of extra and neither computes nor checks their sum, so a
     * display should show total as received.
     */
    public static class Extras implements Serializable {
        @SerializedName("total")
        @Expose
        private String total;
        @SerializedName("byes")
        @Expose
        private String byes;
        @SerializedName("legByes")
        @Expose
        private String legByes;
        @SerializedName("wideBalls")
        @Expose
        private String wideBalls;
        @SerializedName("noBalls")
        @Expose
        private String noBalls;
        @SerializedName("penalty")
        @Expose
        private String penalty;

        public String getTotal() {
            return total;
        }

        public String getByes() {
            return byes;
        }

        public String getLegByes() {
            return legByes;
        }

        public String getWideBalls() {
            return wideBalls;
        }

        public String getNoBalls() {
            return noBalls;
        }

        public String getPenalty() {
            return penalty;
        }
    }

    /**
     * The keys differ from those of Commentary.Batsman (run and ball rather than r and b), so the
     * two row types are not interchangeable.
     */
    public static class Batsmen implements Serializable {
        @SerializedName("batsmanId")
        @Expose
        private String batsmanId;
        @SerializedName("run")
        @Expose
        private String run;
        @SerializedName("outdescription")
        @Expose
        private String outdescription;
        @SerializedName("ball")
        @Expose
        private String ball;
        @SerializedName("four")
        @Expose
        private String four;
        @SerializedName("six")
        @Expose
        private String six;
        @SerializedName("sr")
        @Expose
        private String sr;

        public String getBatsmanId() {
            return batsmanId;
        }

        public String getRun() {
            return run;
        }

        public String getOutdescription() {
            return outdescription;
        }

        public String getBall() {
            return ball;
        }

        public String getFour() {
            return four;
        }

        public String getSix() {
            return six;
        }

        public String getSr() {
            return sr;
        }
    }

    /**
     * Uses bowlerId, over, run and wicket, unlike the one-letter keys of Commentary.Bowler, and
     * adds noball and wideball counts.
     */
    public static class Bowlers implements Serializable {
        @SerializedName("bowlerId")
        @Expose
        private String bowlerId;
        @SerializedName("over")
        @Expose
        private String over;
        @SerializedName("maiden")
        @Expose
        private String maiden;
        @SerializedName("run")
        @Expose
        private String run;
        @SerializedName("wicket")
        @Expose
        private String wicket;
        @SerializedName("noball")
        @Expose
        private String noball;
        @SerializedName("wideball")
        @Expose
        private String wideball;
        /**
         * sr is read under the same key in both row types; it is taken as text and never computed
         * here.
         */
        @SerializedName("sr")
        @Expose
        private String sr;

        public String getBowlerId() {
            return bowlerId;
        }

        public String getOver() {
            return over;
        }

        public String getMaiden() {
            return maiden;
        }

        public String getRun() {
            return run;
        }

        public String getWicket() {
            return wicket;
        }

        public String getNoball() {
            return noball;
        }

        public String getWideball() {
            return wideball;
        }

        public String getSr() {
            return sr;
        }
    }

    /**
     * Each row ties outBatsmanId to run, wicketnbr and overnbr; list order is the reply's order,
     * since Gson does not sort.
     */
    public static class Fow implements Serializable {
        @SerializedName("outBatsmanId")
        @Expose
        private String outBatsmanId;
        @SerializedName("run")
        @Expose
        private String run;
        @SerializedName("wicketnbr")
        @Expose
        private String wicketnbr;
        @SerializedName("overnbr")
        @Expose
        private String overnbr;

        public String getOutBatsmanId() {
            return outBatsmanId;
        }

        public String getRun() {
            return run;
        }

        public String getWicketnbr() {
            return wicketnbr;
        }

        public String getOvernbr() {
            return overnbr;
        }
    }
}
