/*
 * Loads TV highlights and reports them on the Otto bus with the same event types
 * TvThekEpisodesService uses for episodes. loadEpisodes enqueues the highlights call. The callback
 * posts the episode list on success, or a failure event with a NetworkError otherwise.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.EpisodesLoadedEvent;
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

public class TvThekHighlightsService {
  private Bus bus;
  private RestInterface restInterface;

  @Inject
  public TvThekHighlightsService(RestInterface restInterface) {
    this.bus = OttoBus.get();
    this.restInterface = restInterface;
  }

  public void loadEpisodes() {
    restInterface.getTvThekHighlights().enqueue(new EpisodesCallback());
  }

  private class EpisodesCallback implements Callback<GetTvThekEpisodesResponse> {
    @Override
    public void onResponse(Call<GetTvThekEpisodesResponse> call, Response<GetTvThekEpisodesResponse> response) {
      // Because EpisodesLoadedEvent is shared, its subscribers receive highlights and TvThek
      // episodes through the same event type.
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
