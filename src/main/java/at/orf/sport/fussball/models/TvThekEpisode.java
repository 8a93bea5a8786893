/*
 * Holds one episode record mapped from JSON keys by Gson, with numeric and encoded ids, titles,
 * teaser texts, image addresses, a duration, a livestream flag and two Joda DateTime values;
 * getters return each field unchanged. Nothing here converts between the numeric and encoded ids
 * or compares LiveDate with KillDate.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class TvThekEpisode {

    @SerializedName("ItemId")
    int ItemId;

    @SerializedName("EpisodeId")
    int EpisodeId;

    /**
     * Unlike the other strings, SegmentIdEncoded, EpisodeIdEncoded and SophoraId have no default,
     * so they stay null when their keys are missing.
     */
    @SerializedName("SegmentIdEncoded")
    String SegmentIdEncoded;

    @SerializedName("EpisodeIdEncoded")
    String EpisodeIdEncoded;

    @SerializedName("SophoraId")
    String SophoraId;

    /**
     * Boxed, so a missing key leaves null rather than 0, and getSegmentId passes that null on;
     * unboxing it into an int throws NullPointerException.
     */
    @SerializedName("SegmentId")
    Integer SegmentId;

    @SerializedName("WebPlayerUrl")
    String WebPlayerUrl = "";

    /**
     * Titel
     */
    @SerializedName("Title")
    String Title = "";

    @SerializedName("TeaserTitle")
    String TeaserTitle = "";

    /**
     * Both dates default to the moment the object is created, so an absent key yields that time
     * instead of null.
     */
    @SerializedName("LiveDate")
    DateTime LiveDate = DateTime.now();

    @SerializedName("KillDate")
    DateTime KillDate = DateTime.now();

    @SerializedName("Info")
    String Info = "";

    /**
     * Beschreibung
     */
    @SerializedName("TeaserText")
    String TeaserText = "";

    @SerializedName("SmallTeaserText")
    String SmallTeaserText = "";

    /**
     * Genauer Text zum Thema und Segmenten
     */

    @SerializedName("TopicsTeaserText")
    String TopicsTeaserText = "";

    @SerializedName("ImageUrlSmall")
    String ImageUrlSmall = "";

    @SerializedName("ImageUrlFull")
    String ImageUrlFull = "";

    /**
     * Ist das ganze ein Livestream?
     */
    @SerializedName("IsLivestream")
    Boolean IsLivestream = false;

    @SerializedName("Duration")
    int Duration = 0;

    /**
     * Gson can use this no-argument constructor, so the defaults above apply to keys the JSON
     * leaves out.
     */
    public TvThekEpisode() {

    }

    public Boolean getIsLivestream() {
        return IsLivestream;
    }

    public int getDuration() {
        return Duration;
    }

    public String getWebPlayerUrl() {
        return WebPlayerUrl;
    }

    public String getSegmentIdEncoded() {
        return SegmentIdEncoded;
    }

    public int getItemId() {
        return ItemId;
    }

    public int getEpisodeId() {
        return EpisodeId;
    }

    public String getSophoraId() {
        return SophoraId;
    }

    public String getEpisodeIdEncoded() {
        return EpisodeIdEncoded;
    }

    public Integer getSegmentId() {
        return SegmentId;
    }

    public String getTitle() {
        return Title;
    }

    public String getTeaserTitle() {
        return TeaserTitle;
    }

    public DateTime getLiveDate() {
        return LiveDate;
    }

    public DateTime getKillDate() {
        return KillDate;
    }

    public String getInfo() {
        return Info;
    }

    public String getTeaserText() {
        return TeaserText;
    }

    public String getSmallTeaserText() {
        return SmallTeaserText;
    }

    public String getTopicsTeaserText() {
        return TopicsTeaserText;
    }

    public String getImageUrlSmall() {
        return ImageUrlSmall;
    }

    public String getImageUrlFull() {
        return ImageUrlFull;
    }
}
