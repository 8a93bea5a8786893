/*
 * Sets the preferences and tracker fields of a PlayerLastMatchStatisticsFragment from two
 * providers kept since construction. Each injectMembers call reads both providers and writes the
 * results. The preferences go through the NetworkFragment injector's helper and the tracker
 * through the static injectOewaTracker.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.oewa.FussballAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerLastMatchStatisticsFragment_MembersInjector implements MembersInjector<PlayerLastMatchStatisticsFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FussballAppTracker> oewaTrackerProvider;

  public PlayerLastMatchStatisticsFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oewaTrackerProvider = oewaTrackerProvider;
  }

  public static MembersInjector<PlayerLastMatchStatisticsFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    return new PlayerLastMatchStatisticsFragment_MembersInjector(preferencesProvider, oewaTrackerProvider);
  }

  @Override
  public void injectMembers(PlayerLastMatchStatisticsFragment instance) {
    // Calling injectMembers again repeats both get() calls and overwrites both fields.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOewaTracker(instance, oewaTrackerProvider.get());
  }

  /**
   * This can be used on its own, for example to give the fragment a different tracker without
   * touching its preferences.
   */
  public static void injectOewaTracker(PlayerLastMatchStatisticsFragment instance,
      FussballAppTracker oewaTracker) {
    instance.oewaTracker = oewaTracker;
  }
}
