/*
 * Fills the sharedPreferences field of a SettingsFragment. injectMembers draws one value from the
 * provider and passes it to the static injectSharedPreferences, which writes the package-private
 * field directly.
 */
package at.orf.sport.fussball.settings.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets sharedPreferences on a SettingsFragment from the provider given.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Must run before onViewCreated, which reads the consent flag from these preferences to show
    // or hide the consent row. SettingsFragment runs the injection in onAttach, which comes before
    // that.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
