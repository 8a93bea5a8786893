/*
 * Models one football match as Gson reads it: teams, scores per phase, live minute, broadcast and
 * competition data, and event lists such as cards, goals, substitutions and penalties. Annotated
 * fields take their JSON key from @SerializedName, and the rest follow whatever Gson naming policy
 * is in use. Getters hide missing data: list getters return an empty list, and several object
 * getters return a fresh default object, when the field is null. The has... methods turn sentinel
 * values such as 0, null or "" into booleans. Only a few setters exist, so most state stays as
 * parsed.
 */
package at.orf.sport.fussball.models;

import at.orf.sport.fussball.matchdetail2.models.SecondStream;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class MatchInfo {

    /**
     * Initialisers act as defaults, because Gson keeps them for keys it does not find, so MatchId
     * stays 0 when absent.
     */
    @SerializedName("MatchId")
    int MatchId = 0;
    /**
     * Defaults to the epoch instant (millis 0), so it is non-null unless the JSON supplies null.
     */
    @SerializedName("MatchDate")
    DateTime MatchDate = new DateTime(0L);
    @SerializedName("MatchDateInfo")
    String MatchDateInfo = "";
    /**
     * serverDate, matchState and resultType have no annotation, so their keys come from the naming
     * policy; serverDate has no default and may be null.
     */
    DateTime serverDate;
    String matchState = "";
    String resultType = "";
    @SerializedName("HomeTeamId")
    int HomeTeamId;
    @SerializedName("HomeTeam")
    String HomeTeamName = "";
    @SerializedName("HomeTeamImage")
    String HomeTeamImage = "";
    @SerializedName("AwayTeamId")
    int AwayTeamId;
    @SerializedName("AwayTeam")
    String AwayTeamName = "";
    @SerializedName("AwayTeamImage")
    String AwayTeamImage = "";
    /**
     * Scores are kept as text: ResultFH, Result90, ResultFinal and ResultSO feed the first-half,
     * 90-minute, final and shoot-out getters, and each defaults to "".
     */
    @SerializedName("ResultFH")
    String ShowResultFirstHalf = "";
    @SerializedName("Result90")
    String Result90 = "";
    @SerializedName("ResultFinal")
    String ShowResult = "";
    @SerializedName("ResultSO")
    String ShowResultShootOut = "";
    /**
     * Numeric live minute; liveMinuteText further down holds the display text read from
     * LiveMinView.
     */
    @SerializedName("LiveMin")
    int liveMinute;
    @SerializedName("LiveImagePath")
    String LiveImagePath = "";
    @SerializedName("ChannelId")
    int ChannelId;
    @SerializedName("ChannelImagePath")
    String ChannelImagePath = "";
    @SerializedName("IsProvidedByORF")
    boolean IsProvidedByORF = false;
    @SerializedName("CompetitionId")
    int CompetitionId;
    @SerializedName("Competition")
    String CompetitionName = "";
    @SerializedName("CompetitionImage")
    String CompetitionImagePath = "";
    @SerializedName("CompetitionImageMO")
    String CompetitionImagePathBlue = "";
    @SerializedName("HomeTeamFormation")
    String HomeTeamFormation = "";
    @SerializedName("AwayTeamFormation")
    String AwayTeamFormation = "";
    @SerializedName("HasLiveEventStreams")
    boolean HasLiveEventStreams = false;
    @SerializedName("HasLiveEventStreamsTitel")
    String HasLiveEventStreamsTitel = "";
    @SerializedName("Place")
    String Place = "";
    /**
     * Event lists start as shared immutable empty lists, so nothing may be added to them; the
     * getters still guard against null.
     */
    @SerializedName("Cards")
    List<Card> Cards = Collections.EMPTY_LIST;
    @SerializedName("Goals")
    List<Goal> Goals = Collections.EMPTY_LIST;
    @SerializedName("People")
    List<Person> people = Collections.EMPTY_LIST;
    @SerializedName("Substitutes")
    List<Person> substitutes = Collections.EMPTY_LIST;
    @SerializedName("Substitution")
    List<Substitution> substitutions = Collections.EMPTY_LIST;
    @SerializedName("LegalNotice")
    String LegalNotice = "";
    /**
     * The boxed Integer fields below, visitors and previousMatchId, use null to mean absent, which
     * hasVisitors and hasPreviousMatch test.
     */
    List<PersonSpecificEvent> personSpecificEvents = Collections.EMPTY_LIST;
    Standing standings;
    Statistics statistics;
    int seasonId;
    AditionProfileVariables aditionProfileVariables;
    SecondStream secondStream;
    Integer visitors;
    HighlightVideo highlightVideos;
    List<Goal> missedPenalties = Collections.EMPTY_LIST;
    Integer previousMatchId;
    String previousMatchResult;
    /**
     * 0 means no winner, and hasWinner relies on that.
     */
    int winnerTeamId = 0;
    MatchDetailTabConfig matchTabVisibility;
    String officialName = "";
    BroadCastNotice broadCastNotice;
    boolean streamIsEnabled;
    /**
     * Stays 0 when no episode id is supplied.
     */
    long tvThekEpisodeId = 0L;
    @SerializedName("LiveMinView")
    String liveMinuteText = "";
    boolean hasTeamOrPersonDetails;
    List<FanFact> fanFacts = Collections.emptyList();
    String adParam = "";
    String liveTickerUrl = "";
    List<Penalty> penaltyShootOut = Collections.emptyList();

    /**
     * Returns a new empty instance on each call when the field is null, so changes made to that
     * object are not kept on this match.
     */
    public AditionProfileVariables getAditionProfileVariables() {
        return aditionProfileVariables == null ? new AditionProfileVariables() : aditionProfileVariables;
    }

    public String getLiveTickerUrl() {
        return liveTickerUrl;
    }

    public String getAdParam() {
        return adParam;
    }

    public Integer getVisitors() {
        return visitors;
    }

    public boolean hasVisitors() {
        return visitors != null;
    }

    public SecondStream getSecondStream() {
        return secondStream == null ? new SecondStream() : secondStream;
    }

    /**
     * Goes through getSecondStream, so a missing stream is judged by a fresh SecondStream's path
     * extension; any value other than "", null included, gives true.
     */
    public boolean hasSecondStream() {
        return !"".equals(getSecondStream().getPathExtension());
    }

    public HighlightVideo getHighlightVideos() {
        return highlightVideos == null ? new HighlightVideo() : highlightVideos;
    }

    public MatchDetailTabConfig getMatchDetailTabConfig() {
        return matchTabVisibility == null ? new MatchDetailTabConfig() : matchTabVisibility;
    }

    public List<Goal> getMissedPenalties() {
        // Like the other list getters, the fallback is an immutable empty list.
        return missedPenalties == null ? Collections.<Goal>emptyList() : missedPenalties;
    }

    /**
     * Unlike the other object getters, returns the field as is, so the result may be null.
     */
    public Statistics getStatistics() {
        return statistics;
    }

    public int getWinnerTeamId() {
        return winnerTeamId;
    }

    public String getPreviousMatchResult() {
        return previousMatchResult;
    }

    /**
     * Tests only the id, so previousMatchResult may still be null when this returns true.
     */
    public boolean hasPreviousMatch() {
        return previousMatchId != null;
    }

    public boolean hasWinner() {
        return winnerTeamId != 0;
    }

    /**
     * Expects Place to be non-null; "" counts as no place.
     */
    public boolean hasPlace() {
        return !getPlace().equals("");
    }

    /**
     * Uses the same rule for the referee, read from officialName, which defaults to "".
     */
    public boolean hasReferee() {
        return !getOfficialName().equals("");
    }

    public String getResult90() {
        return Result90;
    }

    public String getHomeTeamFormation() {
        return HomeTeamFormation;
    }

    public String getAwayTeamFormation() {
        return AwayTeamFormation;
    }

    public String getCompetitionImagePathBlue() { return CompetitionImagePathBlue;}

    public int getMatchId() {
        return MatchId;
    }

    public DateTime getMatchDate() {
        return MatchDate;
    }

    /**
     * Normalises a missing info text to null, so callers need only one check: "" returns null, and
     * any non-empty text is returned unchanged.
     */
    public String getMatchDateInfo() {
        if (MatchDateInfo == null) {
            return null;
        } else if (MatchDateInfo.equals("")) {
            return null;
        } else if (MatchDateInfo.length() == 0) {
            return null;
        }
        return MatchDateInfo;
    }

    public DateTime getServerDate() {
        return serverDate;
    }

    public String getMatchState() {
        return matchState;
    }

    public int getHomeTeamId() {
        return HomeTeamId;
    }

    public String getHomeTeamName() {
        return HomeTeamName;
    }

    public String getHomeTeamImage() {
        return HomeTeamImage;
    }

    public int getAwayTeamId() {
        return AwayTeamId;
    }

    public String getAwayTeamName() {
        return AwayTeamName;
    }

    public String getAwayTeamImage() {
        return AwayTeamImage;
    }

    public String getShowResultFirstHalf() {
        return ShowResultFirstHalf;
    }

    public String getShowResult() {
        return ShowResult;
    }

    public String getShowResultShootOut() {
        return ShowResultShootOut;
    }

    public String getLiveImagePath() {
        return LiveImagePath;
    }

    public int getChannelId() {
        return ChannelId;
    }

    public String getChannelImagePath() {
        return ChannelImagePath;
    }

    public boolean isProvidedByORF() {
        return IsProvidedByORF;
    }

    public int getCompetitionId() {
        return CompetitionId;
    }

    public String getCompetitionName() {
        return CompetitionName;
    }

    public String getCompetitionImagePath() {
        return CompetitionImagePath;
    }

    public String getPlace() {
        return Place;
    }

    public String getLegalNotice() {
        return LegalNotice;
    }

    /**
     * Reads the same flag as isHasLiveEventStreams, boxed as Boolean.
     */
    public Boolean getHasLiveEventStreams() {
        return HasLiveEventStreams;
    }

    public List<Card> getCards() {
        return Cards == null ? Collections.<Card>emptyList() : Cards;
    }

    public List<Goal> getGoals() {
        return Goals == null ? Collections.<Goal>emptyList() : Goals;
    }

    public List<Penalty> getPenaltyShootOut() {
        return penaltyShootOut == null ? Collections.<Penalty>emptyList() : penaltyShootOut;
    }

    public List<Person> getPeople() {
        return people == null ? Collections.<Person>emptyList() : people;
    }

    public List<Person> getSubstitutes() {
        return substitutes == null ? Collections.<Person>emptyList() : substitutes;
    }

    public List<Substitution> getSubstitutions() {
        return substitutions == null ? Collections.<Substitution>emptyList() : substitutions;
    }

    public List<PersonSpecificEvent> getPersonSpecificEvents() {
        return personSpecificEvents == null ? Collections.<PersonSpecificEvent>emptyList() : personSpecificEvents;
    }

    /**
     * Falls back to a new Standing on each call when none was parsed.
     */
    public Standing getStandings() {
        return standings == null ? new Standing() : standings;
    }

    public List<FanFact> getFanFacts() {
        return fanFacts == null ? Collections.<FanFact>emptyList() : fanFacts;
    }

    public String getOfficialName() {
        return officialName;
    }

    public boolean streamIsEnabled() {
        return streamIsEnabled;
    }

    public long getTvThekEpisodeId() {
        return tvThekEpisodeId;
    }

    public String getLiveMinuteText() {
        return liveMinuteText;
    }

    public int getLiveMinute() {
        return liveMinute;
    }

    public String getResultType() {
        return resultType;
    }

    public int getSeasonId() {
        return seasonId;
    }

    /**
     * seasonId and hasTeamOrPersonDetails can be set after parsing, unlike most fields.
     */
    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public boolean isHasTeamOrPersonDetails() {
        return hasTeamOrPersonDetails;
    }

    public void setHasTeamOrPersonDetails(boolean hasTeamOrPersonDetails) {
        this.hasTeamOrPersonDetails = hasTeamOrPersonDetails;
    }

    /**
     * May return null, since no default object is built here.
     */
    public BroadCastNotice getBroadCastNotice() {
        return broadCastNotice;
    }

    public void setBroadCastNotice(BroadCastNotice broadCastNotice) {
        this.broadCastNotice = broadCastNotice;
    }

    public boolean isHasLiveEventStreams() {
        return HasLiveEventStreams;
    }

    /**
     * The live-stream setters overwrite the values Gson parsed for these fields.
     */
    public void setHasLiveEventStreams(final boolean hasLiveEventStreams) {
        HasLiveEventStreams = hasLiveEventStreams;
    }

    public String getHasLiveEventStreamsTitel() {
        return HasLiveEventStreamsTitel;
    }

    public void setHasLiveEventStreamsTitel(final String hasLiveEventStreamsTitel) {
        HasLiveEventStreamsTitel = hasLiveEventStreamsTitel;
    }
}
