/*
 * Fetches match details through the REST interface asynchronously and reports the outcome on the
 * shared Otto bus instead of returning it. Each request carries a requestId, which is posted back
 * in both the success and the failure event so subscribers can match results to requests. The
 * reload flag is passed back only on success.
 */
package at.orf.sport.fussball.matchdetail2.services;

import at.orf.sport.fussball.events.LoadingMatchDetailFailedEvent;
import at.orf.sport.fussball.events.MatchDetailLoadedEvent;
import at.orf.sport.fussball.models.MatchInfo;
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
public class MatchDetailService {

  private RestInterface restInterface;
  private Bus bus = OttoBus.get();

  @Inject
  public MatchDetailService(RestInterface restInterface) {
    this.restInterface = restInterface;
  }

  public void loadMatchDetail(Integer eventId, int requestId, boolean reloadCall) {

    restInterface.getMatchDetail(eventId)
            .enqueue(new MatchDetailCallback(requestId, reloadCall));
  }

  private class MatchDetailCallback implements Callback<MatchInfo> {
    private int requestId;
    private boolean reloadCall;

    public MatchDetailCallback(int requestId, boolean reloadCall) {
      this.requestId = requestId;
      this.reloadCall = reloadCall;
    }

    @Override
    public void onResponse(Call<MatchInfo> call, Response<MatchInfo> response) {
      // Every unsuccessful HTTP status posts the same failure event, with the error message fixed
      // at "404" whatever the actual code.
      if(response.isSuccessful()) {
        bus.post(new MatchDetailLoadedEvent(response.body(), requestId, reloadCall));
      } else {
        bus.post(new LoadingMatchDetailFailedEvent(new NetworkError(new Throwable("404")), requestId));
      }
    }

    @Override
    public void onFailure(Call<MatchInfo> call, Throwable t) {
      // Transport errors such as lost connectivity arrive here, and the original throwable is kept
      // inside the NetworkError.
      bus.post(new LoadingMatchDetailFailedEvent(new NetworkError(t), requestId));
    }
  }
}
