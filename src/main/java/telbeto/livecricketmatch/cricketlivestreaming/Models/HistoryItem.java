/*
 * Describes one match entry as Gson reads it from JSON. Each field's @SerializedName gives the
 * exact, case-sensitive key it binds to, and the static nested classes model the nested objects:
 * Team1 and Team2 for the two sides, Header for status and timing text, Miniscore for the current
 * score with its Striker, NonStriker, Bowler and Nsbowler, and ValueAdd with its Alerts. Gson sets
 * the private fields directly by reflection, so the getters and setters play no part in parsing. A
 * key missing from the JSON leaves its field null, and every class here implements Serializable.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoryItem implements Serializable {
    @SerializedName("srs_category")
    @Expose
    private List<Integer> srs_category;

    /**
     * Returns the list Gson built, not a copy, so changes to it alter this entry.
     */
    public List<Integer> getSrs_category() {
        return srs_category;
    }

    public void setSrs_category(List<Integer> srs_category) {
        this.srs_category = srs_category;
    }

    /**
     * Team1 and Team2 have the same five fields but are separate classes, so a Team1 cannot be
     * assigned where a Team2 is expected. Code that handles both sides must deal with each type.
     */
    @SerializedName("team1")
    @Expose
    private Team1 team1;
    @SerializedName("team2")
    @Expose
    private Team2 team2;

    /**
     * Nested object under the valueAdd key, holding a list of audio URL strings and an Alerts
     * object. Either may be null when its key is absent.
     */
    public static class ValueAdd implements Serializable {

        /**
         * The strings keep the order of the JSON array, and an empty array gives an empty list
         * rather than null.
         */
        @SerializedName("audioURL")
        @Expose
        private List<String> audioURL;
        @SerializedName("alerts")
        @Expose
        private Alerts alerts;

        /**
         * Returns null when valueAdd had no alerts key.
         */
        public Alerts getAlerts() {
            return alerts;
        }

        public void setAlerts(Alerts alerts) {
            this.alerts = alerts;
        }

        public List<String> getAudioURL() {
            return audioURL;
        }

        public void setAudioURL(List<String> audioURL) {
            this.audioURL = audioURL;
        }

    }
    /**
     * Null when the JSON has no valueAdd key, so getValueAdd().getAlerts() needs a null check on
     * the first call.
     */
    @SerializedName("valueAdd")
    @Expose
    private ValueAdd valueAdd;

    public ValueAdd getValueAdd() {
        return valueAdd;
    }

    public void setValueAdd(ValueAdd valueAdd) {
        this.valueAdd = valueAdd;
    }

    /**
     * Side two of the match. It uses the same keys as Team1: sName, fName, name, id and flag.
     */
    public static class Team2 implements Serializable {
        @SerializedName("sName")
        @Expose
        private String sName;
        @SerializedName("fName")
        @Expose
        private String fName;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("flag")
        @Expose
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public String getFName() {
            return fName;
        }

        public void setFName(String fName) {
            this.fName = fName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * Fields read from the header object. Every value, including NoOfIngs and the date and time
     * fields, is kept as a String, so the caller must parse any number or date and must allow for
     * null.
     */
    public static class Header implements Serializable {
        @SerializedName("status")
        @Expose
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * MOM and addnStatus are strings separate from status, and reading one never falls back to
         * another when it is null.
         */
        public String getMOM() {
            return MOM;
        }

        public void setMOM(String MOM) {
            this.MOM = MOM;
        }

        public String getAddnStatus() {
            return addnStatus;
        }

        public void setAddnStatus(String addnStatus) {
            this.addnStatus = addnStatus;
        }

        /**
         * Gson matches this key case-sensitively, so the JSON must spell it exactly NoOfIngs or
         * the field stays null. A JSON number here is stored as its text; for example, 2 becomes
         * "2".
         */
        @SerializedName("NoOfIngs")
        @Expose
        private String NoOfIngs;

        public String getNoOfIngs() {
            return NoOfIngs;
        }

        public void setNoOfIngs(String NoOfIngs) {
            this.NoOfIngs = NoOfIngs;
        }

        /**
         * Declared after its accessors; field order has no effect on Gson or on the getters.
         */
        @SerializedName("MOM")
        @Expose
        private String MOM;
        @SerializedName("addnStatus")
        @Expose
        private String addnStatus;


        /**
         * The keys vcountry, vcity and vzone each bind to their own String field. An absent key
         * leaves only that field null.
         */
        @SerializedName("vcountry")
        @Expose
        private String vcountry;
        @SerializedName("vcity")
        @Expose
        private String vcity;
        @SerializedName("vzone")
        @Expose
        private String vzone;
        @SerializedName("grnd")
        @Expose
        private String grnd;
        @SerializedName("decisn")
        @Expose
        private String decisn;
        @SerializedName("TW")
        @Expose
        private String TW;
        @SerializedName("mchState")
        @Expose
        private String mchState;
        @SerializedName("mchDesc")
        @Expose
        private String mchDesc;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("mnum")
        @Expose
        private String mnum;
        /**
         * enddt and startdt, end_time and start_time, and stTme and stTmeGMT are all separate raw
         * strings. Nothing here derives one from another, so if the JSON fills only one field of a
         * pair, the other stays null.
         */
        @SerializedName("enddt")
        @Expose
        private String enddt;
        @SerializedName("stTmeGMT")
        @Expose
        private String stTmeGMT;
        @SerializedName("stTme")
        @Expose
        private String stTme;
        @SerializedName("startdt")
        @Expose
        private String startdt;
        @SerializedName("end_time")
        @Expose
        private String end_time;
        @SerializedName("start_time")
        @Expose
        private String start_time;

        public String getVcountry() {
            return vcountry;
        }

        public void setVcountry(String vcountry) {
            this.vcountry = vcountry;
        }

        public String getVcity() {
            return vcity;
        }

        public void setVcity(String vcity) {
            this.vcity = vcity;
        }

        public String getVzone() {
            return vzone;
        }

        public void setVzone(String vzone) {
            this.vzone = vzone;
        }

        public String getGrnd() {
            return grnd;
        }

        public void setGrnd(String grnd) {
            this.grnd = grnd;
        }

        public String getDecisn() {
            return decisn;
        }

        public void setDecisn(String decisn) {
            this.decisn = decisn;
        }

        /**
         * The key is uppercase TW, and Gson matches case exactly, so a lowercase tw in the JSON
         * would leave this null.
         */
        public String getTW() {
            return TW;
        }

        public void setTW(String TW) {
            this.TW = TW;
        }




        public String getMchState() {
            return mchState;
        }

        public void setMchState(String mchState) {
            this.mchState = mchState;
        }

        public String getMchDesc() {
            return mchDesc;
        }

        public void setMchDesc(String mchDesc) {
            this.mchDesc = mchDesc;
        }



        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }



        public String getMnum() {
            return mnum;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }



        public String getEnddt() {
            return enddt;
        }

        public void setEnddt(String enddt) {
            this.enddt = enddt;
        }

        public String getStTmeGMT() {
            return stTmeGMT;
        }

        public void setStTmeGMT(String stTmeGMT) {
            this.stTmeGMT = stTmeGMT;
        }

        public String getStTme() {
            return stTme;
        }

        public void setStTme(String stTme) {
            this.stTme = stTme;
        }

        public String getStartdt() {
            return startdt;
        }

        public void setStartdt(String startdt) {
            this.startdt = startdt;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * Has the same five fields and keys as Bowler but is a distinct class. It is filled from
     * Miniscore's nsbowler key rather than its item_bowler key.
     */
    public static class Nsbowler implements Serializable {

        @SerializedName("wicket")
        @Expose
        private String wicket;
        @SerializedName("runs")
        @Expose
        private String runs;
        @SerializedName("maidens")
        @Expose
        private String maidens;
        @SerializedName("overs")
        @Expose
        private String overs;
        @SerializedName("fullName")
        @Expose
        private String fullName;

        public String getWicket() {
            return wicket;
        }

        public void setWicket(String wicket) {
            this.wicket = wicket;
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

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

    }


    /**
     * Current-score object read from the miniscore key. Scores, overs and rates are Strings
     * exactly as sent; for example, crr arriving as the number 7.5 is held as "7.5" and must be
     * parsed, such as with Double.parseDouble, before any arithmetic.
     */
    public static class Miniscore implements Serializable {

        @SerializedName("batteamid")
        @Expose
        private String batteamid;
        /**
         * The batting and bowling team ids are Strings, the same type as the id fields of Team1
         * and Team2, so matching them takes equals rather than ==.
         */
        @SerializedName("batteamscore")
        @Expose
        private String batteamscore;
        @SerializedName("bowlteamid")
        @Expose
        private String bowlteamid;
        @SerializedName("bowlteamscore")
        @Expose
        private String bowlteamscore;
        @SerializedName("overs")
        @Expose
        private String overs;
        @SerializedName("bowlteamovers")
        @Expose
        private String bowlteamovers;
        /**
         * rrr and crr hold the text as received. Either may be null when its key is absent, so
         * parse only after a null check.
         */
        @SerializedName("rrr")
        @Expose
        private String rrr;
        @SerializedName("crr")
        @Expose
        private String crr;
        @SerializedName("cprtshp")
        @Expose
        private String cprtshp;
        @SerializedName("prevOvers")
        @Expose
        private String prevOvers;
        /**
         * The JSON key is lWkt with a lowercase l, while the accessors are getLWkt and setLWkt.
         */
        @SerializedName("lWkt")
        @Expose
        private String lWkt;

        public String getOversleft() {
            return oversleft;
        }

        public void setOversleft(String oversleft) {
            this.oversleft = oversleft;
        }

        /**
         * Declared below its accessors, which Java allows. The key is oversleft, all lowercase.
         */
        @SerializedName("oversleft")
        @Expose
        private String oversleft;

        @SerializedName("striker")
        @Expose
        private Striker striker;
        @SerializedName("nonStriker")
        @Expose
        private NonStriker nonStriker;
        /**
         * The field is named bowler but binds to the JSON key item_bowler. A payload that sends a
         * plain bowler key leaves this field null.
         */
        @SerializedName("item_bowler")
        @Expose
        private Bowler bowler;
        /**
         * Filled from the nsbowler key. A payload without that key leaves getNsbowler() returning
         * null even when item_bowler fills getBowler().
         */
        @SerializedName("nsbowler")
        @Expose
        private Nsbowler nsbowler;

        public Nsbowler getNsbowler() {
            return nsbowler;
        }

        public void setNsbowler(Nsbowler nsbowler) {
            this.nsbowler = nsbowler;
        }

        public Bowler getBowler() {
            return bowler;
        }

        public void setBowler(Bowler bowler) {
            this.bowler = bowler;
        }

        public NonStriker getNonStriker() {
            return nonStriker;
        }

        public void setNonStriker(NonStriker nonStriker) {
            this.nonStriker = nonStriker;
        }

        public Striker getStriker() {
            return striker;
        }

        public void setStriker(Striker striker) {
            this.striker = striker;
        }

        public String getLWkt() {
            return lWkt;
        }

        public void setLWkt(String lWkt) {
            this.lWkt = lWkt;
        }

        public String getPrevOvers() {
            return prevOvers;
        }

        public void setPrevOvers(String prevOvers) {
            this.prevOvers = prevOvers;
        }

        public String getCprtshp() {
            return cprtshp;
        }

        public void setCprtshp(String cprtshp) {
            this.cprtshp = cprtshp;
        }

        public String getCrr() {
            return crr;
        }

        public void setCrr(String crr) {
            this.crr = crr;
        }

        public String getRrr() {
            return rrr;
        }

        public void setRrr(String rrr) {
            this.rrr = rrr;
        }

        public String getBowlteamovers() {
            return bowlteamovers;
        }

        public void setBowlteamovers(String bowlteamovers) {
            this.bowlteamovers = bowlteamovers;
        }

        public String getOvers() {
            return overs;
        }

        public void setOvers(String overs) {
            this.overs = overs;
        }

        public String getBowlteamscore() {
            return bowlteamscore;
        }

        public void setBowlteamscore(String bowlteamscore) {
            this.bowlteamscore = bowlteamscore;
        }

        public String getBowlteamid() {
            return bowlteamid;
        }

        public void setBowlteamid(String bowlteamid) {
            this.bowlteamid = bowlteamid;
        }

        public String getBatteamscore() {
            return batteamscore;
        }

        public void setBatteamscore(String batteamscore) {
            this.batteamscore = batteamscore;
        }

        public String getBatteamid() {
            return batteamid;
        }

        public void setBatteamid(String batteamid) {
            this.batteamid = batteamid;
        }

    }


    /**
     * Has the same fields and keys as Striker (sixes, fours, balls, runs and fullName) but is a
     * separate class. Values cannot pass between the two types without copying each field.
     */
    public static class NonStriker implements Serializable {

        @SerializedName("sixes")
        @Expose
        private String sixes;
        @SerializedName("fours")
        @Expose
        private String fours;
        @SerializedName("balls")
        @Expose
        private String balls;
        @SerializedName("runs")
        @Expose
        private String runs;
        @SerializedName("fullName")
        @Expose
        private String fullName;

        public String getSixes() {
            return sixes;
        }

        public void setSixes(String sixes) {
            this.sixes = sixes;
        }

        public String getFours() {
            return fours;
        }

        public void setFours(String fours) {
            this.fours = fours;
        }

        public String getBalls() {
            return balls;
        }

        public void setBalls(String balls) {
            this.balls = balls;
        }

        public String getRuns() {
            return runs;
        }

        public void setRuns(String runs) {
            this.runs = runs;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

    }


    /**
     * Batting figures read from the striker key, all as Strings. For example, runs 30 and balls 20
     * arrive as "30" and "20", so Integer.parseInt is needed before comparing or adding them.
     */
    public static class Striker implements Serializable {

        @SerializedName("sixes")
        @Expose
        private String sixes;
        @SerializedName("fours")
        @Expose
        private String fours;
        @SerializedName("balls")
        @Expose
        private String balls;
        @SerializedName("runs")
        @Expose
        private String runs;
        @SerializedName("fullName")
        @Expose
        private String fullName;

        public String getSixes() {
            return sixes;
        }

        public void setSixes(String sixes) {
            this.sixes = sixes;
        }

        public String getFours() {
            return fours;
        }

        public void setFours(String fours) {
            this.fours = fours;
        }

        public String getBalls() {
            return balls;
        }

        public void setBalls(String balls) {
            this.balls = balls;
        }

        public String getRuns() {
            return runs;
        }

        public void setRuns(String runs) {
            this.runs = runs;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

    }

    /**
     * Bowling figures bound through Miniscore's item_bowler key. wicket, runs, maidens and overs
     * are Strings, so overs such as "3.4" stays as text and is never rounded.
     */
    public static class Bowler implements Serializable {

        @SerializedName("wicket")
        @Expose
        private String wicket;
        @SerializedName("runs")
        @Expose
        private String runs;
        @SerializedName("maidens")
        @Expose
        private String maidens;
        @SerializedName("overs")
        @Expose
        private String overs;
        @SerializedName("fullName")
        @Expose
        private String fullName;

        public String getWicket() {
            return wicket;
        }

        public void setWicket(String wicket) {
            this.wicket = wicket;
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

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

    }

    /**
     * Side one of the match, with the same keys as Team2. id is a String, so comparing it to
     * Miniscore's batteamid or bowlteamid uses equals, not ==.
     */
    public static class Team1 implements Serializable {

        @SerializedName("sName")
        @Expose
        private String sName;
        @SerializedName("fName")
        @Expose
        private String fName;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("flag")
        @Expose
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public String getFName() {
            return fName;
        }

        public void setFName(String fName) {
            this.fName = fName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * Null when the header key is missing, so getHeader().getStatus() on such an entry throws
     * NullPointerException.
     */
    @SerializedName("header")
    @Expose
    private Header header;

    /**
     * Null when the miniscore key is missing, which also makes striker, bowler and the other score
     * parts unreachable.
     */
    @SerializedName("miniscore")
    @Expose
    private Miniscore miniscore;

    /**
     * datapath is kept as a raw String; nothing in this class builds a path or a request from it.
     */
    @SerializedName("datapath")
    @Expose
    private String datapath;

    @SerializedName("srs")
    @Expose
    private String srs;
    @SerializedName("srsid")
    @Expose
    private String srsid;

    /**
     * matchId, srs and srsid are Strings, so an id sent as the JSON number 123 is kept as "123"
     * and compared as text.
     */
    @SerializedName("matchId")
    @Expose
    private String matchId;


    public Team2 getTeam2() {
        return team2;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    public Team1 getTeam1() {
        return team1;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }


    public Miniscore getMiniscore() {
        return miniscore;
    }

    public void setMiniscore(Miniscore miniscore) {
        this.miniscore = miniscore;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public String getDatapath() {
        return datapath;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public String getSrs() {
        return srs;
    }

    public void setSrs(String srs) {
        this.srs = srs;
    }

    public String getSrsid() {
        return srsid;
    }

    public void setSrsid(String srsid) {
        this.srsid = srsid;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Read from ValueAdd's alerts key. enabled is a String, so a JSON true becomes the text "true"
     * and must be compared as a string or parsed with Boolean.parseBoolean.
     */
    public static class Alerts implements Serializable {
        @Expose
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        /**
         * Declared after its accessors; Gson still binds it by the enabled key.
         */
        @Expose
        @SerializedName("enabled")
        private String enabled;
    }
}
