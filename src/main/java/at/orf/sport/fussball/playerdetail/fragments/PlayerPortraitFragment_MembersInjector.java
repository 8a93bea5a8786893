/*
 * Injects a PlayerPortraitFragment. SharedPreferences and FussballAppTracker providers are held
 * from construction or from create. On injectMembers the preferences are written through
 * NetworkFragment_MembersInjector and the tracker through this class's static setter.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.oewa.FussballAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerPortraitFragment_MembersInjector implements MembersInjector<PlayerPortraitFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FussballAppTracker> oewaTrackerProvider;

  public PlayerPortraitFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oewaTrackerProvider = oewaTrackerProvider;
  }

  public static MembersInjector<PlayerPortraitFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FussballAppTracker> oewaTrackerProvider) {
    return new PlayerPortraitFragment_MembersInjector(preferencesProvider, oewaTrackerProvider);
  }

  @Override
  public void injectMembers(PlayerPortraitFragment instance) {
    // Both values are fetched now, so a provider that fails will throw during injection and leave
    // the later field unset.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOewaTracker(instance, oewaTrackerProvider.get());
  }

  /**
   * Assigns the field directly, so any earlier value is replaced and nothing is checked.
   */
  public static void injectOewaTracker(PlayerPortraitFragment instance, FussballAppTracker oewaTracker) {
    instance.oewaTracker = oewaTracker;
  }
}
