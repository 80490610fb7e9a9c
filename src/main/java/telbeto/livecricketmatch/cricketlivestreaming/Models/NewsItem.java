/*
 * Holds one news entry that Gson reads from a JSON object. The id, datapath, hline and intro
 * strings sit directly on NewsItem. Author, topic, date and source details sit in a nested Header,
 * and there are two image records, Img and Ximg, with the same three keys each. Gson fills the
 * private fields by their @SerializedName keys rather than through the setters, so a key missing
 * from the JSON leaves its field null. The setters only matter to code that builds or edits an
 * item by hand.
 */
package telbeto.livecricketmatch.cricketlivestreaming.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Writing this object with Java serialization only works because Header, Img and Ximg implement
 * Serializable too. A non-null nested field of a type that did not would make the write fail with
 * NotSerializableException.
 */
public class NewsItem implements Serializable {


    @SerializedName("datapath")
    @Expose
    private String datapath;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("hline")
    @Expose
    private String hline;

    @SerializedName("intro")
    @Expose
    private String intro;
    /**
     * A nested JSON object under this key becomes a Header. If the key is absent the field stays
     * null, so callers must check getHeader() before reading any header detail.
     */
    @SerializedName("header")
    @Expose
    private Header header;


    @SerializedName("img")
    @Expose
    private Img img;

    /**
     * Ximg has the same three keys as Img but is a separate type, so an Img cannot be passed to
     * setXimg and the two are read from different JSON objects.
     */
    @SerializedName("ximg")
    @Expose
    private Ximg ximg;






    public Ximg getXimg() {
        return ximg;
    }

    public void setXimg(Ximg ximg) {
        this.ximg = ximg;
    }

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }









    /**
     * Being static lets Gson create a Header on its own, with no enclosing NewsItem instance. Each
     * value here, relatedStoriesCount and date included, is kept as the raw String from the JSON
     * and never parsed.
     */
    public static class Header implements Serializable{
        @SerializedName("author_name")
        @Expose
        private String author_name;
        @SerializedName("topic_name")
        @Expose
        private String topic_name;
        @SerializedName("storyType")
        @Expose
        private String storyType;

        @SerializedName("isE")
        @Expose
        private String isE;


        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("location")
        @Expose
        private String location;
        @SerializedName("src")
        @Expose
        private String src;

        public String getRelatedStoriesCount() {
            return relatedStoriesCount;
        }

        public void setRelatedStoriesCount(String relatedStoriesCount) {
            this.relatedStoriesCount = relatedStoriesCount;
        }

        /**
         * Declared after its accessors, which changes nothing, since neither Java nor Gson's key
         * matching depends on field position. As a String, a count must be parsed by the caller,
         * and Integer.parseInt throws NumberFormatException on an empty or non-numeric value.
         */
        @SerializedName("relatedStoriesCount")
        @Expose
        private String relatedStoriesCount;

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getIsE() {
            return isE;
        }

        /**
         * The parameter is named e, not isE, so the plain assignment reaches the field without
         * this.
         */
        public void setIsE(String e) {
            isE = e;
        }

        public String getStoryType() {
            return storyType;
        }

        public void setStoryType(String storyType) {
            this.storyType = storyType;
        }
        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }


    /**
     * Img keeps no link back to its NewsItem, and its three values stay Strings exactly as sent.
     */
    public static class Img implements Serializable{
        @SerializedName("iht")
        @Expose
        private String iht;
        @SerializedName("iwth")
        @Expose
        private String iwth;
        @SerializedName("ipath")
        @Expose
        private String ipath;


        public String getIht() {
            return iht;
        }

        public void setIht(String iht) {
            this.iht = iht;
        }

        public String getIwth() {
            return iwth;
        }

        public void setIwth(String iwth) {
            this.iwth = iwth;
        }

        public String getIpath() {
            return ipath;
        }

        public void setIpath(String ipath) {
            this.ipath = ipath;
        }
    }


    /**
     * Its members match Img field for field, yet it is its own class, so a change to one is not
     * mirrored in the other.
     */
    public static class Ximg implements Serializable{
        @SerializedName("iht")
        @Expose
        private String iht;
        @SerializedName("iwth")
        @Expose
        private String iwth;
        @SerializedName("ipath")
        @Expose
        private String ipath;


        public String getIht() {
            return iht;
        }

        public void setIht(String iht) {
            this.iht = iht;
        }

        public String getIwth() {
            return iwth;
        }

        public void setIwth(String iwth) {
            this.iwth = iwth;
        }

        public String getIpath() {
            return ipath;
        }

        public void setIpath(String ipath) {
            this.ipath = ipath;
        }
    }


    public Header getHeader() {
        return header;
    }

    /**
     * Stores the reference it is given, so later changes to that Header object show through this
     * item.
     */
    public void setHeader(Header header) {
        this.header = header;
    }
    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }


    public String getHline() {
        return hline;
    }

    public void setHline(String hline) {
        this.hline = hline;
    }

    public String getDatapath() {
        return datapath;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public String getId() {
        return id;
    }

    /**
     * id is a String, so comparing two items by id needs equals(); == compares references and can
     * be false for equal text parsed from separate responses.
     */
    public void setId(String id) {
        this.id = id;
    }
}
