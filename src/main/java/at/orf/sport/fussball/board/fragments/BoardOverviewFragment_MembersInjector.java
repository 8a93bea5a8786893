/*
 * Fills the board fragment's injected fields from four providers. injectMembers first sets the
 * preferences through NetworkFragment_MembersInjector, then assigns the season competition, ad and
 * toolbar services in that order. It calls get on each provider once per injection. The static
 * inject methods can also assign a single field.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.service.SeasonCompetitionService;
import at.orf.sport.fussball.service.ToolbarService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BoardOverviewFragment_MembersInjector implements MembersInjector<BoardOverviewFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SeasonCompetitionService> seasonCompetitionServiceProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ToolbarService> toolbarServiceProvider;

  public BoardOverviewFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<SeasonCompetitionService> seasonCompetitionServiceProvider,
      Provider<AdService> adServiceProvider, Provider<ToolbarService> toolbarServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.seasonCompetitionServiceProvider = seasonCompetitionServiceProvider;
    this.adServiceProvider = adServiceProvider;
    this.toolbarServiceProvider = toolbarServiceProvider;
  }

  public static MembersInjector<BoardOverviewFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<SeasonCompetitionService> seasonCompetitionServiceProvider,
      Provider<AdService> adServiceProvider, Provider<ToolbarService> toolbarServiceProvider) {
    return new BoardOverviewFragment_MembersInjector(preferencesProvider, seasonCompetitionServiceProvider, adServiceProvider, toolbarServiceProvider);
  }

  @Override
  public void injectMembers(BoardOverviewFragment instance) {
    // The base class field is filled through its own injector, so this class only holds the
    // preferences provider without setting the field itself.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSeasonCompetitionService(instance, seasonCompetitionServiceProvider.get());
    injectAdService(instance, adServiceProvider.get());
    injectToolbarService(instance, toolbarServiceProvider.get());
  }

  /**
   * Assigns the field directly, which works because the fragment's injected fields are
   * package-visible and this class is in the same package.
   */
  public static void injectSeasonCompetitionService(BoardOverviewFragment instance,
      SeasonCompetitionService seasonCompetitionService) {
    instance.seasonCompetitionService = seasonCompetitionService;
  }

  public static void injectAdService(BoardOverviewFragment instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectToolbarService(BoardOverviewFragment instance,
      ToolbarService toolbarService) {
    instance.toolbarService = toolbarService;
  }
}
