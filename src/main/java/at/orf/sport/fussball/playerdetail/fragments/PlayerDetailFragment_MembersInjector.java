/*
 * Assigns a PlayerDetailFragment's injected fields from dependency providers. injectMembers takes
 * one value from each provider in turn. The SharedPreferences goes to the NetworkFragment base
 * through that class's own injector first. AdService and PlayerDetailService are then written
 * straight into the fragment's package-visible fields, which is why those fields cannot be
 * private.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.playerdetail.services.PlayerDetailService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerDetailFragment_MembersInjector implements MembersInjector<PlayerDetailFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<PlayerDetailService> playerDetailServiceProvider;

  public PlayerDetailFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<AdService> adServiceProvider,
      Provider<PlayerDetailService> playerDetailServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.adServiceProvider = adServiceProvider;
    this.playerDetailServiceProvider = playerDetailServiceProvider;
  }

  /**
   * Same as the constructor. The providers are only stored here; get is called on them each time
   * injectMembers runs, so whether an instance is new or shared depends on each provider.
   */
  public static MembersInjector<PlayerDetailFragment> create(
      Provider<SharedPreferences> preferencesProvider, Provider<AdService> adServiceProvider,
      Provider<PlayerDetailService> playerDetailServiceProvider) {
    return new PlayerDetailFragment_MembersInjector(preferencesProvider, adServiceProvider, playerDetailServiceProvider);
  }

  @Override
  public void injectMembers(PlayerDetailFragment instance) {
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAdService(instance, adServiceProvider.get());
    injectPlayerDetailService(instance, playerDetailServiceProvider.get());
  }

  /**
   * Static single-field setters that assign the given value directly with no null check;
   * injectMembers calls them after the base class's preferences are set.
   */
  public static void injectAdService(PlayerDetailFragment instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectPlayerDetailService(PlayerDetailFragment instance,
      PlayerDetailService playerDetailService) {
    instance.playerDetailService = playerDetailService;
  }
}
