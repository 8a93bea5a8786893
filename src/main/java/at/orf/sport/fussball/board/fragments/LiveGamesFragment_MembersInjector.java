/*
 * Fills a LiveGamesFragment's dependency fields from three providers held since construction.
 * injectMembers calls get() on each provider once per call. It sets the preferences through the
 * NetworkFragment injector, then the live-now service, then the ad service. The static inject
 * methods each set one field and can be called on their own.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.service.LiveNowService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveGamesFragment_MembersInjector implements MembersInjector<LiveGamesFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LiveNowService> liveNowServiceProvider;

  private final Provider<AdService> adServiceProvider;

  public LiveGamesFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<LiveNowService> liveNowServiceProvider, Provider<AdService> adServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.liveNowServiceProvider = liveNowServiceProvider;
    this.adServiceProvider = adServiceProvider;
  }

  /**
   * Static factory that only stores the given providers in a new injector; nothing is requested
   * from them until injectMembers runs.
   */
  public static MembersInjector<LiveGamesFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LiveNowService> liveNowServiceProvider, Provider<AdService> adServiceProvider) {
    return new LiveGamesFragment_MembersInjector(
        preferencesProvider, liveNowServiceProvider, adServiceProvider);
  }

  @Override
  public void injectMembers(LiveGamesFragment instance) {
    // Preferences are set through NetworkFragment's injector rather than assigned here, so the
    // superclass part is filled first.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectLiveNowService(instance, liveNowServiceProvider.get());
    injectAdService(instance, adServiceProvider.get());
  }

  public static void injectLiveNowService(
      LiveGamesFragment instance, LiveNowService liveNowService) {
    instance.liveNowService = liveNowService;
  }

  public static void injectAdService(
      LiveGamesFragment instance, AdService adService) {
    instance.adService = adService;
  }
}
