/*
 * Describes one listing entry: broadcast times, titles, channel images and stream flags that Gson
 * reads from JSON. It also holds unannotated fields such as the match flag, the second stream and
 * the competition images. The DateTime fields start at epoch millisecond 0 and the strings start
 * empty. The two object getters substitute a freshly built default when their field is null, so
 * callers never receive null from them.
 */
package at.orf.sport.fussball.models;

import at.orf.sport.fussball.matchdetail2.models.SecondStream;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class EpgItem {

    @SerializedName("TvThekEpisodeId")
    long episodeId = 0;

    @SerializedName("ProgramDate")
    DateTime ProgramDate = new DateTime(0L);

    @SerializedName("StartBC")
    DateTime StartBC = new DateTime(0L);

    @SerializedName("EndBC")
    DateTime EndBC = new DateTime(0L);

    @SerializedName("Title")
    String Title = "";

    @SerializedName("Descr")
    String Descr = "";

    @SerializedName("ChannelImagePath")
    String ChannelImagePath = "";

    @SerializedName("ChannelImageLargePath")
    String ChannelImageLargePath = "";

    @SerializedName("ChannelImageInvertedPath")
    String ChannelImageInvertedPath = "";

    @SerializedName("IsProvidedByORF")
    boolean IsProvidedByORF = false;

    @SerializedName("MatchInfo")
    MatchInfo matchInfo;

    @SerializedName("LiveImagePath")
    String LiveImagePath = "";

    @SerializedName("StreamIsEnabled")
    boolean streamIsEnabled = false;

    /**
     * This is the only field with a setter, so it can be toggled after the item is built; it
     * starts false.
     */
    private boolean showLiveImage = false;

    boolean hasMatch;

    SecondStream secondStream;

    String competitionImageMO = "";

    String competitionImage = "";

    String backgroundImage = "";

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getCompetitionImage() {
        return competitionImage;
    }

    public String getCompetitionImageMO() {
        return competitionImageMO;
    }

    /**
     * Compares the stream's path extension with the empty string. With no secondStream set, this
     * checks a new default SecondStream. Any non-empty value, and also null, counts as having a
     * second stream.
     */
    public boolean hasSecondStream() {
        return !"".equals(getSecondStream().getPathExtension());
    }

    public SecondStream getSecondStream() {
        // The fallback instance is created on each call and never stored. Changes made to it are
        // lost, and two calls return different objects.
        return secondStream == null ? new SecondStream() : secondStream;
    }

    String mainTitle = "";

    public String getMainTitle() {
        return mainTitle;
    }

    public boolean shouldShowLiveImage() {
        return showLiveImage;
    }

    public void setShowLiveImage(boolean showLiveImage) {
        this.showLiveImage = showLiveImage;
    }

    public String getLiveImagePath() {
        return LiveImagePath;
    }

    public boolean streamIsEnabled() {
        return streamIsEnabled;
    }

    public boolean isProvidedByORF() {
        return IsProvidedByORF;
    }

    public String getChannelImagePath() {
        return ChannelImagePath;
    }

    public String getChannelImageLargePath() {
        return ChannelImageLargePath;
    }

    public String getChannelImageInvertedPath() {
        return ChannelImageInvertedPath;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public DateTime getProgramDate() {
        return ProgramDate;
    }

    public DateTime getStartBC() {
        return StartBC;
    }

    public DateTime getEndBC() {
        return EndBC;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescr() {
        return Descr;
    }

    public MatchInfo getMatchInfo() {
        // Uses the same fallback as getSecondStream: a new MatchInfo on every call while the field
        // is null.
        return matchInfo == null ? new MatchInfo() : matchInfo;
    }

    public boolean hasMatch() {
        return hasMatch;
    }
}
