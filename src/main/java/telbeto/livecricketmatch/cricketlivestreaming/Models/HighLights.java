package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the "data" object of the highlights reply; only the comment lines are read.
 */
public class HighLights implements Serializable {

    /**
     * Gson skips every other key of the object, so adding a field here needs both the field and
     * its SerializedName.
     */
    @SerializedName("comm_lines")
    @Expose
    private List<Comm_lines> comm_lines;

    public List<Comm_lines> getComm_lines() {
        return comm_lines;
    }

    /**
     * Same team shape as the match list's teams.
     */
    public static class Team1 extends HistoryItem.Team1 {
    }

    /**
     * Adds no fields. It only gives this model its own nested type name.
     */
    public static class Team2 extends HistoryItem.Team2 {
    }

    /**
     * One highlight: evt is wicket, six, four, other, fifty or dropped; comm is HTML.
     */
    public static class Comm_lines implements Serializable {
        /**
         * evt is plain text, so a value outside the listed ones still parses.
         */
        @SerializedName("evt")
        @Expose
        private String evt;
        @SerializedName("o_no")
        @Expose
        private String o_no;
        @SerializedName("comm")
        @Expose
        private String comm;

        public String getEvt() {
            return evt;
        }

        public String getO_no() {
            return o_no;
        }

        public String getComm() {
            return comm;
        }
    }
}
