/*
 * Fills the injectable fields of a BoardSpecialFragment under Dagger's MembersInjector contract.
 * The two providers are stored at construction and read only when injectMembers runs. The
 * preferences go through the shared NetworkFragment injector and the tracker through the static
 * setter below.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.oewa.FussballAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardSpecialFragment_MembersInjector implements MembersInjector<BoardSpecialFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FussballAppTracker> oewaTrackerProvider;

  public BoardSpecialFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oewaTrackerProvider = oewaTrackerProvider;
  }

  public static MembersInjector<BoardSpecialFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    return new BoardSpecialFragment_MembersInjector(preferencesProvider, oewaTrackerProvider);
  }

  @Override
  public void injectMembers(BoardSpecialFragment instance) {
    // The providers are read here rather than in the constructor, so each injection takes whatever
    // the providers return at that moment.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOewaTracker(instance, oewaTrackerProvider.get());
  }

  /**
   * Being static, this lets other code set the tracker without building an injector, and it
   * replaces any earlier value.
   */
  public static void injectOewaTracker(BoardSpecialFragment instance, FussballAppTracker oewaTracker) {
    instance.oewaTracker = oewaTracker;
  }
}
