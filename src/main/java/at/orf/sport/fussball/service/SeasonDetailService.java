/*
 * Loads a season's detail over the REST interface and reports the outcome only by posting events
 * on the shared Otto bus. loadSeasonDetail enqueues an asynchronous call and returns at once. The
 * inner callback turns the response into a loaded event with match groups and standings, or a
 * failure event wrapping a NetworkError.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.LoadingSeasonDetailFailedEvent;
import at.orf.sport.fussball.events.SeasonDetailLoadedEvent;
import at.orf.sport.fussball.reqres.GetSeasonDetailResponse;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class SeasonDetailService {
  /**
   * Taken from OttoBus.get() at construction, so every post goes to that one bus instance.
   */
  private Bus bus;
  private RestInterface restInterface;

  @Inject
  public SeasonDetailService(RestInterface restInterface) {
    this.bus = OttoBus.get();
    this.restInterface = restInterface;
  }

  /**
   * The requestId is only forwarded to the REST call; neither event carries it back to
   * subscribers.
   */
  public void loadSeasonDetail(Integer seasonId, String requestId) {
    restInterface.getSeasonsDetail(seasonId, requestId).enqueue(new SeasonDetailCallback());
  }

  private class SeasonDetailCallback implements Callback<GetSeasonDetailResponse> {
    @Override
    public void onResponse(Call<GetSeasonDetailResponse> call, Response<GetSeasonDetailResponse> response) {
      if (response.isSuccessful()) {
        bus.post(new SeasonDetailLoadedEvent(response.body().getMatchGroups(), response.body().getAllStandings()));
      } else {
        bus.post(new LoadingSeasonDetailFailedEvent(new NetworkError(new Throwable("404"))));
      }
    }

    @Override
    public void onFailure(Call<GetSeasonDetailResponse> call, Throwable throwable) {
      bus.post(new LoadingSeasonDetailFailedEvent(new NetworkError(throwable)));
    }
  }
}
