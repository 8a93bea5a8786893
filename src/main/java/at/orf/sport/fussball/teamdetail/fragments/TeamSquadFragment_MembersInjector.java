/*
 * Gives a TeamSquadFragment its preferences and tracker. The two providers are captured at
 * construction, and injectMembers reads each one once per call. The preferences field is set via
 * NetworkFragment_MembersInjector and the tracker via the static method here.
 */
package at.orf.sport.fussball.teamdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.oewa.FussballAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamSquadFragment_MembersInjector implements MembersInjector<TeamSquadFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FussballAppTracker> oewaTrackerProvider;

  public TeamSquadFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oewaTrackerProvider = oewaTrackerProvider;
  }

  public static MembersInjector<TeamSquadFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    return new TeamSquadFragment_MembersInjector(preferencesProvider, oewaTrackerProvider);
  }

  @Override
  public void injectMembers(TeamSquadFragment instance) {
    // The providers are read per injection, so injecting twice repeats the reads and overwrites
    // the fields.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOewaTracker(instance, oewaTrackerProvider.get());
  }

  /**
   * This assigns the tracker directly, so the field holds exactly the argument with no check.
   */
  public static void injectOewaTracker(TeamSquadFragment instance, FussballAppTracker oewaTracker) {
    instance.oewaTracker = oewaTracker;
  }
}
