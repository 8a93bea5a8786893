/*
 * Loads the competitions of a season and publishes the list on the Otto bus, tagged with a
 * caller-supplied request id. loadSubcompetitions sends only the season id to the server. The
 * request id is kept in the per-call callback and copied into whichever event results, success or
 * failure.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.LoadingSeasonCompetitionsFailedEvent;
import at.orf.sport.fussball.events.SeasonCompetitionsLoadedEvent;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class SubcompetitionService {
  private Bus bus;
  private RestInterface restInterface;

  @Inject
  public SubcompetitionService(RestInterface restInterface) {
    this.bus = OttoBus.get();
    this.restInterface = restInterface;
  }

  /**
   * Each call gets its own SeasonCallback, so overlapping loads report under their own ids. For
   * example, loads tagged "a" and "b" post two events that subscribers can match to their
   * requests.
   */
  public void loadSubcompetitions(Integer seasonId, String requestId) {
    restInterface.getSubCompetitions(seasonId).enqueue(new SeasonCallback(requestId));
  }

  private class SeasonCallback implements Callback<List<SeasonCompetition>> {
    private String requestId;

    public SeasonCallback(String requestId) {
      this.requestId = requestId;
    }

    @Override
    public void onResponse(Call<List<SeasonCompetition>> call, Response<List<SeasonCompetition>> response) {
      if (response.isSuccessful()) {
        bus.post(new SeasonCompetitionsLoadedEvent(response.body(), requestId));
      } else {
        bus.post(new LoadingSeasonCompetitionsFailedEvent(new NetworkError(new Throwable("404")), requestId));
      }
    }

    @Override
    public void onFailure(Call<List<SeasonCompetition>> call, Throwable throwable) {
      bus.post(new LoadingSeasonCompetitionsFailedEvent(new NetworkError(throwable), requestId));
    }
  }
}
