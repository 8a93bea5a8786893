/*
 * Fills a MatchDetail2Fragment's injected fields from three Dagger providers: first the base
 * class's SharedPreferences field through NetworkFragment's injector, then the match detail and
 * live streams services. Each injectMembers call asks every provider for a value, so whether
 * instances are shared between fragments depends on how those providers are scoped.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.matchdetail2.services.MatchDetailService;
import at.orf.sport.fussball.service.TvThekEpisodesService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MatchDetail2Fragment_MembersInjector implements MembersInjector<MatchDetail2Fragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MatchDetailService> matchDetailServiceProvider;

  private final Provider<TvThekEpisodesService> tvThekEpisodesServiceProvider;

  public MatchDetail2Fragment_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<MatchDetailService> matchDetailServiceProvider, Provider<TvThekEpisodesService> tvThekEpisodesServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.matchDetailServiceProvider = matchDetailServiceProvider;
    this.tvThekEpisodesServiceProvider = tvThekEpisodesServiceProvider;
  }

  public static MembersInjector<MatchDetail2Fragment> create(
      Provider<SharedPreferences> preferencesProvider, Provider<MatchDetailService> matchDetailServiceProvider, Provider<TvThekEpisodesService> tvThekEpisodesServiceProvider) {
    // Same as calling the constructor; it keeps the three providers for every later injection.
    return new MatchDetail2Fragment_MembersInjector(preferencesProvider, matchDetailServiceProvider, tvThekEpisodesServiceProvider);
  }

  @Override
  public void injectMembers(MatchDetail2Fragment instance) {
    // The static helpers below assign the fields directly, so the @Inject fields in the fragment
    // cannot be private.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectMatchDetailService(instance, matchDetailServiceProvider.get());
    injectTvThekEpisodesService(instance, tvThekEpisodesServiceProvider.get());
  }

  /**
   * Assigns the given value as is, with no provider involved; a null argument leaves the field
   * null.
   */
  public static void injectMatchDetailService(MatchDetail2Fragment instance,
      MatchDetailService matchDetailService) {
    instance.matchDetailService = matchDetailService;
  }

  public static void injectTvThekEpisodesService(MatchDetail2Fragment instance,
      TvThekEpisodesService tvThekEpisodesService) {
    instance.tvThekEpisodesService = tvThekEpisodesService;
  }
}
