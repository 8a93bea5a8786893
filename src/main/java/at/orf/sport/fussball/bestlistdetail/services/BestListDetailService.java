package at.orf.sport.fussball.bestlistdetail.services;

import at.orf.sport.fussball.bestlistdetail.events.LoadingBestListDetailFailedEvent;
import at.orf.sport.fussball.bestlistdetail.moedels.BestListDetailResponse;
import at.orf.sport.fussball.events.BestListLoadedEvent;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one best list; the result arrives as a BestListLoadedEvent or a
 * LoadingBestListDetailFailedEvent on the shared bus, both tagged with the caller's requestId.
 */
@Singleton
public class BestListDetailService {

  private RestInterface restInterface;
  /**
   * All instances post to the one shared bus, so subscribers tell results apart by requestId.
   */
  private Bus bus = OttoBus.get();

  @Inject
  public BestListDetailService(RestInterface restInterface) {
    this.restInterface = restInterface;
  }

  public void loadBestDetail(int competitionId, int seasonId, String key, String requestId) {
    // Asynchronous. Exactly one event follows each call, from onResponse or onFailure.
    restInterface.getBestListDetail(competitionId, seasonId, key).enqueue(new BestListDetailCallback(requestId));
  }

  private class BestListDetailCallback implements Callback<BestListDetailResponse> {

    private String requestId;

    BestListDetailCallback(String requestId) {
      this.requestId = requestId;
    }

    /**
     * Any unsuccessful HTTP status is reported as a failure carrying the text "404", like the
     * other services.
     */
    @Override
    public void onResponse(Call<BestListDetailResponse> call, Response<BestListDetailResponse> response) {
      // A success with no body also counts as a failure, so BestListLoadedEvent never carries a
      // null response.
      if (response.isSuccessful() && response.body() != null) {
        bus.post(new BestListLoadedEvent(response.body(), requestId));
      } else {
        bus.post(new LoadingBestListDetailFailedEvent(new NetworkError(new Throwable("404")), requestId));
      }
    }

    @Override
    public void onFailure(Call<BestListDetailResponse> call, Throwable t) {
      // Transport or conversion failure. The original throwable is kept inside the NetworkError.
      bus.post(new LoadingBestListDetailFailedEvent(new NetworkError(t), requestId));
    }
  }
}
