/*
 * Gson maps a commentary reply into these nested types. Comm_lines holds each line, and an
 * over-break line nests Batsman and Bowler rows that give only an id plus figures. Players pairs
 * each id with f_name. Every scalar value stays a String, and every type here is Serializable, so
 * instances can be put into a Bundle or an Intent extra.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson models for the commentary reply: its "comm_lines" and "players" arrays.
 */
public class Commentary implements Serializable {

    /**
     * One commentary line. Over-break lines also carry the over summary ("1 W 4 0 6 2"), the two
     * batsmen, the bowler and the batting team's score.
     */
    public static class Comm_lines implements Serializable {
        /**
         * Event tag of the line, read as a plain string, so any new tag from the feed still
         * parses.
         */
        @SerializedName("evt")
        @Expose
        private String evt;
        @SerializedName("comm")
        @Expose
        private String comm;
        @SerializedName("o_no")
        @Expose
        private String o_no;
        /**
         * Filled only where the reply carries the key; a missing key leaves this null, as it does
         * the nested lists below.
         */
        @SerializedName("o_summary")
        @Expose
        private String o_summary;
        /**
         * Match each id against Players to get the name for that row.
         */
        @SerializedName("batsman")
        @Expose
        private List<Batsman> batsman;
        @SerializedName("bowler")
        @Expose
        private List<Bowler> bowler;
        @SerializedName("bt_tm_name")
        @Expose
        private String bt_tm_name;
        @SerializedName("score")
        @Expose
        private String score;
        /**
         * Kept apart from score, so a display such as 120/3 is built from score "120" and wkts
         * "3".
         */
        @SerializedName("wkts")
        @Expose
        private String wkts;

        public String getEvt() {
            return evt;
        }

        public String getComm() {
            return comm;
        }

        public String getO_no() {
            return o_no;
        }

        public String getO_summary() {
            return o_summary;
        }

        public List<Batsman> getBatsman() {
            return batsman;
        }

        public List<Bowler> getBowler() {
            return bowler;
        }

        public String getBt_tm_name() {
            return bt_tm_name;
        }

        public String getScore() {
            return score;
        }

        public String getWkts() {
            return wkts;
        }
    }

    /**
     * Runs and balls of one batsman, as strings.
     */
    public static class Batsman implements Serializable {
        /**
         * Same id values as Players.id, which is the only link from this row to a name.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("r")
        @Expose
        private String r;
        @SerializedName("b")
        @Expose
        private String b;

        public String getId() {
            return id;
        }

        public String getR() {
            return r;
        }

        public String getB() {
            return b;
        }
    }

    /**
     * Overs, maidens, runs and wickets of one bowler, as strings.
     */
    public static class Bowler implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("o")
        @Expose
        private String o;
        @SerializedName("m")
        @Expose
        private String m;
        @SerializedName("r")
        @Expose
        private String r;
        @SerializedName("w")
        @Expose
        private String w;

        public String getId() {
            return id;
        }

        public String getO() {
            return o;
        }

        public String getM() {
            return m;
        }

        public String getR() {
            return r;
        }

        public String getW() {
            return w;
        }
    }

    /**
     * Id-to-name lookup for the Batsman and Bowler rows; f_name is the name field paired with each
     * id.
     */
    public static class Players implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("f_name")
        @Expose
        private String f_name;

        public String getId() {
            return id;
        }

        public String getF_name() {
            return f_name;
        }
    }
}
