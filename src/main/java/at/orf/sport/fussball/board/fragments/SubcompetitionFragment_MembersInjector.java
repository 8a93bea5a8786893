/*
 * Fills a SubcompetitionFragment's dependency fields from two providers. injectMembers sets the
 * preferences through the NetworkFragment injector and then the subcompetition service. The
 * constructor and create only store the providers, and each injectMembers call requests one value
 * from each.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.service.SubcompetitionService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubcompetitionFragment_MembersInjector implements MembersInjector<SubcompetitionFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SubcompetitionService> subcompetitionServiceProvider;

  public SubcompetitionFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<SubcompetitionService> subcompetitionServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.subcompetitionServiceProvider = subcompetitionServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; it makes no checks, so a null provider only
   * fails when get() is called on it.
   */
  public static MembersInjector<SubcompetitionFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<SubcompetitionService> subcompetitionServiceProvider) {
    return new SubcompetitionFragment_MembersInjector(
        preferencesProvider, subcompetitionServiceProvider);
  }

  @Override
  public void injectMembers(SubcompetitionFragment instance) {
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSubcompetitionService(instance, subcompetitionServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly; injectMembers calls this with the provider's value.
   */
  public static void injectSubcompetitionService(
      SubcompetitionFragment instance, SubcompetitionService subcompetitionService) {
    instance.subcompetitionService = subcompetitionService;
  }
}
