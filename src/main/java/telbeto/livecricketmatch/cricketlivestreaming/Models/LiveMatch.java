/*
 * Models a response that Gson reads from JSON: top-level matchStatus, code, version and packname
 * fields, plus a list under the data key. Each element of that list is a MatchInfo with a view
 * link, hours, a status flag and a position. Primitive fields whose keys are missing keep their
 * Java defaults, false or 0, so an absent key cannot be told apart from a false or 0 that was
 * actually sent.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveMatch implements Serializable {

    @SerializedName("matchStatus")
    @Expose
    private boolean matchStatus;
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("version")
    @Expose
    private int version;
    @SerializedName("packname")
    @Expose
    private String packname;

    public List<MatchInfo> getLiveMatchList() {
        return liveMatchList;
    }

    public void setLiveMatchList(List<MatchInfo> liveMatchList) {
        this.liveMatchList = liveMatchList;
    }

    /**
     * Bound to the JSON key data, not liveMatchList. It is null when that key is absent and
     * otherwise follows the JSON array order.
     */
    @SerializedName("data")
    @Expose
    private List<MatchInfo> liveMatchList;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    /**
     * Named getMatchStatus here, while MatchInfo uses isMatchStatus for its own flag of the same
     * kind.
     */
    public boolean getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(boolean matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A non-static inner class, so code that builds one with new needs an enclosing LiveMatch, as
     * in liveMatch.new MatchInfo().
     */
    public class MatchInfo implements Serializable{
        @SerializedName("view_link")
        @Expose
        private String view_link;
        @SerializedName("hours")
        @Expose
        private int hours;
        @SerializedName("matchStatus")
        @Expose
        private boolean matchStatus;
        @SerializedName("position")
        @Expose
        private int position;
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
        public String getView_link() {
            return view_link;
        }
        public void setView_link(String view_link) {
            this.view_link = view_link;
        }
        public int getHours() {
            return hours;
        }
        public void setHours(int hours) {
            this.hours = hours;
        }
        public boolean isMatchStatus() {
            return matchStatus;
        }
        public void setMatchStatus(boolean matchStatus) {
            this.matchStatus = matchStatus;
        }

    }
}
