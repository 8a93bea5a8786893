/*
 * Sets the SharedPreferences field of a NetworkFragment from a provider. The field must be filled
 * before NetworkFragment.onCreate, which reads the stored app config from it.
 */
package at.orf.sport.fussball.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NetworkFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new NetworkFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NetworkFragment instance) {
    // A value is fetched from the provider on each injection, not once per injector.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(NetworkFragment instance, SharedPreferences preferences) {
    // Writes the package-private field directly, which works because this class shares the
    // fragment's package.
    instance.preferences = preferences;
  }
}
