/*
 * Injects the preferences and the tracker into a PlayerCompetitionStatisticsFragment. The
 * preferences setter belongs to NetworkFragment_MembersInjector, which suggests the fragment
 * inherits that field, while the tracker field is set by this class. The static create method and
 * the constructor only store the providers, and no value is fetched until injectMembers is called.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.oewa.FussballAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerCompetitionStatisticsFragment_MembersInjector implements MembersInjector<PlayerCompetitionStatisticsFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FussballAppTracker> oewaTrackerProvider;

  public PlayerCompetitionStatisticsFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oewaTrackerProvider = oewaTrackerProvider;
  }

  public static MembersInjector<PlayerCompetitionStatisticsFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    return new PlayerCompetitionStatisticsFragment_MembersInjector(preferencesProvider, oewaTrackerProvider);
  }

  @Override
  public void injectMembers(PlayerCompetitionStatisticsFragment instance) {
    // The preferences are set before the tracker, and both come from provider get() calls made
    // during this injection.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOewaTracker(instance, oewaTrackerProvider.get());
  }

  /**
   * This is a direct field assignment with no null check, so whatever value is passed in, null
   * included, ends up on the fragment.
   */
  public static void injectOewaTracker(PlayerCompetitionStatisticsFragment instance,
      FussballAppTracker oewaTracker) {
    instance.oewaTracker = oewaTracker;
  }
}
