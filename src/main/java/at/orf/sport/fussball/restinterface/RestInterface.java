/*
 * Retrofit description of the football backend's GET endpoints for configuration, live, match,
 * competition, player, team, ticker, video and broadcast data. Fixed query parameters sit in the
 * annotation paths, and Retrofit appends the @Query arguments after them. A @Path value replaces
 * the {id} placeholder. Each method returns an unstarted Call, which the services in this document
 * start with enqueue, so the result arrives on a callback.
 */
package at.orf.sport.fussball.restinterface;

import at.orf.sport.fussball.bestlistdetail.moedels.BestListDetailResponse;
import at.orf.sport.fussball.models.Epg;
import at.orf.sport.fussball.models.FanFact;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.reqres.GetConfigResponse;
import at.orf.sport.fussball.reqres.GetLiveForOverviewResponse;
import at.orf.sport.fussball.reqres.GetOnStoriesResponse;
import at.orf.sport.fussball.reqres.GetSeasonCompetitionsResponse;
import at.orf.sport.fussball.reqres.GetSeasonDetailResponse;
import at.orf.sport.fussball.reqres.GetTickerResponse;
import at.orf.sport.fussball.reqres.GetTvThekEpisodesResponse;
import at.orf.sport.fussball.reqres.GetUpdateTickerResponse;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestInterface {

    @GET("api/config")
    Call<GetConfigResponse> getConfig();

    @GET("api/live")
    Call<GetLiveForOverviewResponse> getLiveNowOverview(@Query("view") String view);

    @GET("api/matches/{id}")
    Call<MatchInfo> getMatchDetail(@Path("id") int id);

    @GET("api/seasoncompetitions")
    Call<GetSeasonCompetitionsResponse> getSeasons();

    /**
     * Three endpoints share api/seasoncompetitions and differ in the fixed view value. Each is
     * parsed as a different type: this one as GetSeasonDetailResponse, subcompetitions as a list
     * and roundsphasesonly as a single SeasonCompetition.
     */
    @GET("api/seasoncompetitions?view=rounds&showAllStandings=true")
    Call<GetSeasonDetailResponse> getSeasonsDetail(@Query("competitionId") int competitionId, @Query("groupName") String groupName);

    @GET("api/seasoncompetitions?view=subcompetitions")
    Call<List<SeasonCompetition>> getSubCompetitions(@Query("competitionId") int competitionId);

    @GET("api/seasoncompetitions?view=roundsphasesonly")
    Call<SeasonCompetition> getBoardGroup(@Query("competitionId") int competitionId);

    /**
     * The player and team calls use all-lowercase query names such as competitionid and seasonid,
     * unlike the camel-case names in getSeasonsDetail and getBestListDetail. The spelling in each
     * annotation is what goes on the wire.
     */
    @GET("api/player")
    Call<PlayerInfo> getPlayerDetail(@Query("competitionid") int competitionId,
                                     @Query("seasonid") int seasonId,
                                     @Query("playerid") int playerId);

    @GET("api/team")
    Call<TeamInfo> getTeamDetail(@Query("competitionid") int competitionId,
                                 @Query("seasonid") int seasonId,
                                 @Query("teamid") int teamId);

    @GET("api/best")
    Call<BestListDetailResponse> getBestListDetail(@Query("competitionId") int competitionId,
                                                   @Query("seasonId") int seasonId,
                                                   @Query("key") String key);

    /**
     * All three video calls parse into GetTvThekEpisodesResponse. Flags such as osType=2 are fixed
     * in the paths rather than passed in.
     */
    @GET("api/TvThek?osType=2&addLiveStreams=true&addepisodevod=true&addsophora=true")
    Call<GetTvThekEpisodesResponse> getTvThekLinks();

    @GET("api/tvthek/liveeventstreams")
    Call<GetTvThekEpisodesResponse> getLiveEventStreams();

    @GET("api/TvThekHighlight?osType=2")
    Call<GetTvThekEpisodesResponse> getTvThekHighlights();

    /**
     * The long timestamp is sent as its decimal text in timeStampUnix, next to the fixed
     * isAppCall=true.
     */
    @GET("api/liveticker?isAppCall=true")
    Call<GetUpdateTickerResponse> getUpdateLiveTickerList(@Query("matchId") int matchId,
                                                          @Query("timeStampUnix") long timeStamp);

    @GET("api/liveticker?takeItem=30&isAppCall=true")
    Call<GetTickerResponse> getLiveTickerList(@Query("matchId") int matchId,
                                              @Query("idFrom") Integer idFrom);

    /**
     * A null matchId is likewise omitted from the query string.
     */
    @GET("api/fanfacts")
    Call<List<FanFact>> getFanFacts(@Query("matchid") Integer matchId);

    @GET("api/sporton")
    Call<GetOnStoriesResponse> getStories(@Query("ostype") int ostype);

    /**
     * Both broadcast calls use viewType=groupedlist. getToolbarData adds top=1 and
     * isprovidedbyorf=true to that fixed query.
     */
    @GET("api/broadcasts?viewType=groupedlist")
    Call<List<Epg>> getEpg();

    @GET("api/broadcasts?viewType=groupedlist&top=1&isprovidedbyorf=true")
    Call<List<Epg>> getToolbarData();
}
