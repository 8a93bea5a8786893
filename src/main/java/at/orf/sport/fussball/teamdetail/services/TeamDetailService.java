/*
 * Fetches a team's details over the REST interface and reports the outcome on the shared Otto bus
 * instead of returning it. loadTeamDetail enqueues an asynchronous Retrofit call. On a successful
 * response, the inner callback feeds the same TeamInfo body to three builders and posts a
 * TeamDetailLoadedEvent. On any other status or on a transport error it posts a
 * LoadingTeamDetailFailedEvent. Every event carries the caller's requestId, so subscribers can
 * match results to their requests.
 */
package at.orf.sport.fussball.teamdetail.services;

import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.teamdetail.adapters.AchievementBuilder;
import at.orf.sport.fussball.teamdetail.adapters.SquadBuilder;
import at.orf.sport.fussball.teamdetail.adapters.StatisticsBuilder;
import at.orf.sport.fussball.teamdetail.events.LoadingTeamDetailFailedEvent;
import at.orf.sport.fussball.teamdetail.events.TeamDetailLoadedEvent;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class TeamDetailService {

  private RestInterface restInterface;
  private Bus bus = OttoBus.get();

  @Inject
  public TeamDetailService(RestInterface restInterface) {
    this.restInterface = restInterface;
  }

  /**
   * Returns at once and the result arrives later as an event. Calls are not deduplicated, so two
   * loads with the same requestId produce two events.
   */
  public void loadTeamDetail(int competitionId, int seasonId, int teamId, String requestId) {
    restInterface.getTeamDetail(competitionId, seasonId, teamId).enqueue(new PlayerDetailCallback(requestId));
  }

  private class PlayerDetailCallback implements Callback<TeamInfo> {

    private String requestId;

    public PlayerDetailCallback(String requestId) {
      this.requestId = requestId;
    }

    @Override public void onResponse(Call<TeamInfo> call, Response<TeamInfo> response) {
      // isSuccessful is true only for HTTP 2xx. Every other status takes the else branch, which
      // posts a failure whose Throwable message is the fixed text "404" whatever the real status
      // was.
      if (response.isSuccessful()) {
        SquadBuilder squadBuilder = new SquadBuilder(response.body());
        AchievementBuilder achievementBuilder = new AchievementBuilder(response.body());
        StatisticsBuilder statisticsBuilder = new StatisticsBuilder(response.body());

        bus.post(new TeamDetailLoadedEvent(response.body(), squadBuilder.build(), achievementBuilder.build(),
            statisticsBuilder.build(), requestId));
      } else {
        bus.post(new LoadingTeamDetailFailedEvent(new NetworkError(new Throwable("404")), requestId));
      }
    }

    @Override public void onFailure(Call<TeamInfo> call, Throwable t) {
      bus.post(new LoadingTeamDetailFailedEvent(new NetworkError(t), requestId));
    }
  }
}
