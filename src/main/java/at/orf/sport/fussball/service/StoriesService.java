/*
 * Loads stories for the Android platform and publishes them on the Otto bus. loadStories enqueues
 * the request. The callback posts one event holding the main, light and breaking story lists, or a
 * failure event with a NetworkError.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.LoadingStoriesFailedEvent;
import at.orf.sport.fussball.events.StoriesLoadedEvent;
import at.orf.sport.fussball.reqres.GetOnStoriesResponse;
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
public class StoriesService {
  private Bus bus;
  private RestInterface restInterface;
  /**
   * Passed as the only argument to getStories on every load. Because the value is fixed, callers
   * cannot request another type.
   */
  private static final int OS_TYPE_ANDROID = 2;

  @Inject
  public StoriesService(RestInterface restInterface) {
    this.bus = OttoBus.get();
    this.restInterface = restInterface;
  }

  public void loadStories() {
    restInterface.getStories(OS_TYPE_ANDROID).enqueue(new StoriesCallback());
  }

  private class StoriesCallback implements Callback<GetOnStoriesResponse> {
    @Override
    public void onResponse(Call<GetOnStoriesResponse> call, Response<GetOnStoriesResponse> response) {
      if (response.isSuccessful()) {
        // All three lists come from the same response body, so subscribers receive them together
        // in a single event rather than in three separate posts.
        bus.post(new StoriesLoadedEvent(response.body().getMainStories(), response.body().getLightStories(), response.body().getBreakingStories()));
      } else {
        bus.post(new LoadingStoriesFailedEvent(new NetworkError(new Throwable("404"))));
      }
    }

    @Override
    public void onFailure(Call<GetOnStoriesResponse> call, Throwable throwable) {
      bus.post(new LoadingStoriesFailedEvent(new NetworkError(throwable)));
    }
  }
}
