/*
 * Populates a TeamAchievementFragment's injected fields from two stored providers. The preferences
 * are placed through the shared NetworkFragment injector and the tracker through the static
 * injectOewaTracker. Nothing is read from the providers until injectMembers is called.
 */
package at.orf.sport.fussball.teamdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.oewa.FussballAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamAchievementFragment_MembersInjector implements MembersInjector<TeamAchievementFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FussballAppTracker> oewaTrackerProvider;

  public TeamAchievementFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oewaTrackerProvider = oewaTrackerProvider;
  }

  public static MembersInjector<TeamAchievementFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    return new TeamAchievementFragment_MembersInjector(preferencesProvider, oewaTrackerProvider);
  }

  @Override
  public void injectMembers(TeamAchievementFragment instance) {
    // The order is preferences then tracker, and a failure in the first get() means the tracker is
    // not set.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOewaTracker(instance, oewaTrackerProvider.get());
  }

  /**
   * This is a static setter that can be reused outside injectMembers, and it overwrites the field
   * with the given value, including null.
   */
  public static void injectOewaTracker(TeamAchievementFragment instance, FussballAppTracker oewaTracker) {
    instance.oewaTracker = oewaTracker;
  }
}
