/*
 * Fills BoardDetailFragment's injected fields from three providers. Each injectMembers call takes
 * a value from every provider. The preferences go through NetworkFragment_MembersInjector, because
 * that field belongs to the parent fragment type, while the season service and ad service are
 * assigned straight to the fragment's package-visible fields. The static inject methods let a
 * caller set one field on its own.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.service.SeasonDetailService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BoardDetailFragment_MembersInjector
    implements MembersInjector<BoardDetailFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SeasonDetailService> seasonDetailServiceProvider;

  private final Provider<AdService> adServiceProvider;

  public BoardDetailFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<SeasonDetailService> seasonDetailServiceProvider,
      Provider<AdService> adServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.seasonDetailServiceProvider = seasonDetailServiceProvider;
    this.adServiceProvider = adServiceProvider;
  }

  public static MembersInjector<BoardDetailFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<SeasonDetailService> seasonDetailServiceProvider,
      Provider<AdService> adServiceProvider) {
    return new BoardDetailFragment_MembersInjector(
        preferencesProvider, seasonDetailServiceProvider, adServiceProvider);
  }

  @Override
  public void injectMembers(BoardDetailFragment instance) {
    // The parent's field is set before the two fields of this fragment.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSeasonDetailService(instance, seasonDetailServiceProvider.get());
    injectAdService(instance, adServiceProvider.get());
  }

  public static void injectSeasonDetailService(
      BoardDetailFragment instance, SeasonDetailService seasonDetailService) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.seasonDetailService = seasonDetailService;
  }

  public static void injectAdService(BoardDetailFragment instance, AdService adService) {
    instance.adService = adService;
  }
}
