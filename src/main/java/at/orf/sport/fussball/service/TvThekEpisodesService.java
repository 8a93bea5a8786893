/*
 * Loads two kinds of TV video lists, episodes and live event streams, through separate REST calls
 * and reports them on the Otto bus. Each load method enqueues its own call with its own callback.
 * Both callbacks read the episode list from the same response type but post different success
 * events. A failure of either load posts the same LoadingEpisodesFailedEvent. The class carries no
 * @Singleton annotation.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.EpisodesLoadedEvent;
import at.orf.sport.fussball.events.LiveEventStreamsLoadedEvent;
import at.orf.sport.fussball.events.LoadingEpisodesFailedEvent;
import at.orf.sport.fussball.reqres.GetTvThekEpisodesResponse;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvThekEpisodesService {
  private Bus bus;
  private RestInterface restInterface;

  @Inject
  public TvThekEpisodesService(RestInterface restInterface) {
    this.bus = OttoBus.get();
    this.restInterface = restInterface;
  }

  public void loadEpisodes() {
    restInterface.getTvThekLinks().enqueue(new EpisodesCallback());
  }

  public void loadLiveEventStreams() {
    restInterface.getLiveEventStreams().enqueue(new LiveEventStreamsCallback());
  }

  /**
   * A live-stream failure posts LoadingEpisodesFailedEvent, the same type an episode failure
   * posts. A subscriber to that event therefore cannot tell from the type which of the two loads
   * failed.
   */
  private class LiveEventStreamsCallback implements Callback<GetTvThekEpisodesResponse> {
    @Override
    public void onResponse(Call<GetTvThekEpisodesResponse> call, Response<GetTvThekEpisodesResponse> response) {
      if (response.isSuccessful()) {
        bus.post(new LiveEventStreamsLoadedEvent(response.body().getTvThekEpisodes()));
      } else {
        bus.post(new LoadingEpisodesFailedEvent(new NetworkError(new Throwable("404"))));
      }
    }

    @Override
    public void onFailure(Call<GetTvThekEpisodesResponse> call, Throwable throwable) {
      bus.post(new LoadingEpisodesFailedEvent(new NetworkError(throwable)));
    }
  }

  /**
   * Posts EpisodesLoadedEvent, the same event type TvThekHighlightsService posts. Its subscribers
   * receive both lists when both services load.
   */
  private class EpisodesCallback implements Callback<GetTvThekEpisodesResponse> {
    @Override
    public void onResponse(Call<GetTvThekEpisodesResponse> call, Response<GetTvThekEpisodesResponse> response) {
      if (response.isSuccessful()) {
        bus.post(new EpisodesLoadedEvent(response.body().getTvThekEpisodes()));
      } else {
        bus.post(new LoadingEpisodesFailedEvent(new NetworkError(new Throwable("404"))));
      }
    }

    @Override
    public void onFailure(Call<GetTvThekEpisodesResponse> call, Throwable throwable) {
      bus.post(new LoadingEpisodesFailedEvent(new NetworkError(throwable)));
    }
  }
}
