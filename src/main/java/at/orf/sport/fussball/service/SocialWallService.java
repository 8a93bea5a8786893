/*
 * Fetches the initial social wall through FlypSiteInterface and announces the outcome on the Otto
 * bus. load() enqueues the call, and the inner callback posts a loaded event with the social
 * items. An unsuccessful status and a transport error both post the same empty failure event.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.LoadingSocialWallFailedEvent;
import at.orf.sport.fussball.events.SocialWallLoadedEvent;
import at.orf.sport.fussball.reqres.GetSocialWallResponse;
import at.orf.sport.fussball.restinterface.FlypSiteInterface;
import at.orf.sport.fussball.utils.OttoBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class SocialWallService {
  private FlypSiteInterface restInterface;

  @Inject
  public SocialWallService(FlypSiteInterface restInterface) {
    this.restInterface = restInterface;
  }

  public void load() {
    restInterface.getInitialWall().enqueue(new SocialWallCallback());
  }

  private class SocialWallCallback implements Callback<GetSocialWallResponse> {
    @Override
    public void onResponse(Call<GetSocialWallResponse> call, Response<GetSocialWallResponse> response) {
      if (response.isSuccessful()) {
        // The bus is looked up on every post rather than kept in a field. Failure events carry no
        // error detail, so subscribers cannot tell an HTTP error from a network fault.
        OttoBus.get().post(new SocialWallLoadedEvent(response.body().getSocialItems()));
      } else {
        OttoBus.get().post(new LoadingSocialWallFailedEvent());
      }
    }

    @Override
    public void onFailure(Call<GetSocialWallResponse> call, Throwable throwable) {
      OttoBus.get().post(new LoadingSocialWallFailedEvent());
    }
  }
}
