/*
 * Fetches toolbar EPG data and publishes it on the Otto bus. loadToolbarData enqueues the request.
 * On success the callback posts only the first Epg of the returned list; on an unsuccessful status
 * or a transport error it posts a failure event with a NetworkError.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.LoadingToolbarDataFailedEvent;
import at.orf.sport.fussball.events.ToolbarDataLoadedEvent;
import at.orf.sport.fussball.models.Epg;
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
public class ToolbarService {
  private Bus bus;
  private RestInterface restInterface;

  @Inject
  public ToolbarService(RestInterface restInterface) {
    this.bus = OttoBus.get();
    this.restInterface = restInterface;
  }

  public void loadToolbarData() {
    restInterface.getToolbarData().enqueue(new ToolbarDataCallback());
  }

  private class ToolbarDataCallback implements Callback<List<Epg>> {
    @Override
    public void onResponse(Call<List<Epg>> call, Response<List<Epg>> response) {
      if (response.isSuccessful()) {
        // An empty list posts nothing, so subscribers see neither a loaded nor a failed event.
        // With three entries, only index 0 is posted and the other two are dropped.
        if (response.body().size() != 0) {
          bus.post(new ToolbarDataLoadedEvent(response.body().get(0)));
        }
      } else {
        bus.post(new LoadingToolbarDataFailedEvent(new NetworkError(new Throwable("404"))));
      }
    }

    @Override
    public void onFailure(Call<List<Epg>> call, Throwable throwable) {
      bus.post(new LoadingToolbarDataFailedEvent(new NetworkError(throwable)));
    }
  }
}
