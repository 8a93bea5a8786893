/*
 * Sets a TeamDetailFragment's injected fields from three providers, calling each provider's get
 * once per injection. injectMembers first sets the preferences field through NetworkFragment's
 * injector, then the ad service and the team-detail service. It writes the fields directly, so
 * they must stay visible within the package.
 */
package at.orf.sport.fussball.teamdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.teamdetail.services.TeamDetailService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeamDetailFragment_MembersInjector implements MembersInjector<TeamDetailFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<TeamDetailService> playerDetailServiceProvider;

  public TeamDetailFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<AdService> adServiceProvider, Provider<TeamDetailService> playerDetailServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.adServiceProvider = adServiceProvider;
    this.playerDetailServiceProvider = playerDetailServiceProvider;
  }

  /**
   * Only wraps the providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<TeamDetailFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AdService> adServiceProvider, Provider<TeamDetailService> playerDetailServiceProvider) {
    return new TeamDetailFragment_MembersInjector(preferencesProvider, adServiceProvider, playerDetailServiceProvider);
  }

  @Override
  public void injectMembers(TeamDetailFragment instance) {
    // Preferences are a NetworkFragment field, so their setter lives in that class's injector.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAdService(instance, adServiceProvider.get());
    injectPlayerDetailService(instance, playerDetailServiceProvider.get());
  }

  /**
   * Single-field setters, usable without a provider when only one field needs a value.
   */
  public static void injectAdService(TeamDetailFragment instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectPlayerDetailService(TeamDetailFragment instance,
      TeamDetailService playerDetailService) {
    instance.playerDetailService = playerDetailService;
  }
}
