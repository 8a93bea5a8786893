/*
 * Holds one competition of a season, parsed from JSON under Gson's SerializedName keys and made
 * parcelable through the Parceler annotation. Besides real competitions, three static factories
 * build placeholder entries for live, today's and yesterday's games. The is... checks tell those
 * placeholders apart from real entries by comparing CompetitionType. Getters for the nested
 * profile and the two lists give an empty object or list in place of null.
 */
package at.orf.sport.fussball.models;

import at.orf.sport.fussball.board.models.BestList;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SeasonCompetition {

    /**
     * Values compared against CompetitionType; the first three mark the placeholder entries built
     * by the factories below.
     */
    public final static String COMPETITION_TYPE_ALL_LIVE = "all_live";
    public final static String COMPETITION_TYPE_ALL_OF_TODAY = "all_this_day";
    public final static String COMPETITION_TYPE_ALL_OF_YESTERDAY = "all_yesterday";
    public final static String COMPETITION_TYPE_TOURNAMENT = "Tournament";
    public final static String COMPETITION_TYPE_TOURNAMENT_QUALIFICATION = "TournamentQualification";

    @SerializedName("CompetitionId")
    int CompetitionId;

    @SerializedName("SeasonId")
    int SeasonId;


    /**
     * String fields start as empty text, so a JSON object that leaves a key out keeps "" rather
     * than null.
     */
    @SerializedName("Competition")
    String CompetitionName = "";

    @SerializedName("CompetitionShort")
    String CompetitionShortName = "";

    @SerializedName("Season")
    String SeasonName = "";

    @SerializedName("CompetitionImage")
    String CompetitionImagePath = "";

    @SerializedName("CompetitionType")
    String CompetitionType = "";

    @SerializedName("Notice")
    String Notice = "";

    /**
     * It has no SerializedName, so Gson matches it by its field name, and it may stay null;
     * getAditionProfileVariables covers that case.
     */
    AditionProfileVariables aditionProfileVariables;

    public AditionProfileVariables getAditionProfileVariables() {
        // Returns a new default object on each call when none is set, so changes made to that
        // returned object are not kept.
        return aditionProfileVariables == null ? new AditionProfileVariables() : aditionProfileVariables;
    }

    public boolean isHasTeamOrPersonDetails() {
        return hasTeamOrPersonDetails;
    }

    boolean hasTeamOrPersonDetails;

    public boolean isShowPhasesAndBestListsInOverview() {
        return showPhasesAndBestListsInOverview;
    }

    boolean showPhasesAndBestListsInOverview;

    public boolean isShowPhasesAndBestLists() {
        return showPhasesAndBestLists;
    }

    boolean showPhasesAndBestLists;
    String matchDetailIdentifier = "";

    public String getMatchDetailIdentifier() {
        return matchDetailIdentifier;
    }

    public String getNotice() {
        return Notice;
    }

    /**
     * The comparison is called on the constant, so a null CompetitionType gives false instead of
     * throwing.
     */
    public boolean isAllLiveGames() {
        return COMPETITION_TYPE_ALL_LIVE.equals(CompetitionType);
    }

    public boolean isTodaysGames() {
        return COMPETITION_TYPE_ALL_OF_TODAY.equals(CompetitionType);
    }


    public boolean isYesterdayGames() {
        return COMPETITION_TYPE_ALL_OF_YESTERDAY.equals(CompetitionType);
    }

    public boolean isTournament() {
        // Both a tournament and its qualification count as a tournament.
        return COMPETITION_TYPE_TOURNAMENT.equals(CompetitionType) || COMPETITION_TYPE_TOURNAMENT_QUALIFICATION.equals(CompetitionType);
    }

    /**
     * Starts as an immutable empty list. Parsing or parcel reading may replace it, and the parcel
     * reader restores null when null was written, which is why the getter falls back to an empty
     * list.
     */
    List<BestList> bestLists = Collections.emptyList();
    public List<BestList> getBestLists() {
        return bestLists == null ? Collections.emptyList() : bestLists;
    }
    List<BoardGroup> phases = Collections.emptyList();


    public List<BoardGroup> getPhases() {
        return phases == null ? Collections.emptyList() : phases;
    }

    public String getCompetitionType() {
        return CompetitionType;
    }

    public int getId() {
        return Id;
    }

    public int getCompetitionId() {
        return CompetitionId;
    }

    public String getCompetitionName() {
        return CompetitionName;
    }

    public String getCompetitionShortName() {
        return CompetitionShortName;
    }

    public int getSeasonId() {
        return SeasonId;
    }

    public String getSeasonName() {
        return SeasonName;
    }

    public String getCompetitionImagePath() {
        return CompetitionImagePath;
    }

    public boolean isHasSubCompetitions() {
        return hasSubCompetitions;
    }

    @SerializedName("Id")
    int Id;

    boolean hasSubCompetitions;

    public SeasonCompetition() {

    }

    /**
     * Called by the three factories below. It stores the display name, the given id in Id, the
     * image path and the type, and leaves every other field at its default.
     */
    private SeasonCompetition(String CompetitionName, int CompetitionId, String CompetitionImagePath, String CompetitionType) {
        this.CompetitionName = CompetitionName;
        this.Id = CompetitionId;
        this.CompetitionImagePath = CompetitionImagePath;
        this.CompetitionType = CompetitionType;

    }

    /**
     * Builds the live-games placeholder with a fixed negative id and an image bundled in the app's
     * assets; isAllLiveGames returns true for it.
     */
    public static SeasonCompetition createAllLiveGamesItem(String LiveGamesDisplayname) {
        return new SeasonCompetition(
                LiveGamesDisplayname,
                -3452321,
                "file:///android_asset/images/LIVE_256x256.png",
                SeasonCompetition.COMPETITION_TYPE_ALL_LIVE
        );
    }

    /**
     * Builds the placeholder for today's games; isTodaysGames returns true for it.
     */
    public static SeasonCompetition createAllGamesTodayItem(String TodaysGamesDisplayname) {
        return new SeasonCompetition(
                TodaysGamesDisplayname,
                -4523782,
                "file:///android_asset/images/Heute_256x256.png",
                SeasonCompetition.COMPETITION_TYPE_ALL_OF_TODAY
        );
    }

    /**
     * Builds the placeholder for yesterday's games; isYesterdayGames returns true for it.
     */
    public static SeasonCompetition createAllGamesYesterdayItem(String YesterdayDisplayname) {
        return new SeasonCompetition(
                YesterdayDisplayname,
                -4523782,
                "file:///android_asset/images/yesterday_256x256.png",
                SeasonCompetition.COMPETITION_TYPE_ALL_OF_YESTERDAY
        );
    }
}
