/*
 * Injects the preferences and tracker into a TeamStatisticsFragment. Providers are stored by the
 * constructor or create and queried only inside injectMembers. The preferences use the
 * NetworkFragment injector's static helper, and the tracker uses injectOewaTracker below.
 */
package at.orf.sport.fussball.teamdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.oewa.FussballAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamStatisticsFragment_MembersInjector implements MembersInjector<TeamStatisticsFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FussballAppTracker> oewaTrackerProvider;

  public TeamStatisticsFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oewaTrackerProvider = oewaTrackerProvider;
  }

  public static MembersInjector<TeamStatisticsFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    return new TeamStatisticsFragment_MembersInjector(preferencesProvider, oewaTrackerProvider);
  }

  @Override
  public void injectMembers(TeamStatisticsFragment instance) {
    // If either get() throws, injection stops there, and with this order a preferences failure
    // leaves the tracker unset.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOewaTracker(instance, oewaTrackerProvider.get());
  }

  /**
   * This is a static, unchecked assignment that can be called directly to swap the tracker on an
   * existing fragment.
   */
  public static void injectOewaTracker(TeamStatisticsFragment instance, FussballAppTracker oewaTracker) {
    instance.oewaTracker = oewaTracker;
  }
}
