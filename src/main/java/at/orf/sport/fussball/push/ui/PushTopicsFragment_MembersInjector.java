/*
 * Injects a PushTopicsFragment from two providers. injectMembers first passes preferences to
 * NetworkFragment's injector, then sets pushService. The static create and injectPushService
 * methods let callers build the injector, or set the one field directly, without constructing an
 * instance themselves. Each injection calls get on both providers.
 */
package at.orf.sport.fussball.push.ui;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.push.services.PushService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PushTopicsFragment_MembersInjector implements MembersInjector<PushTopicsFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PushService> pushServiceProvider;

  public PushTopicsFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<PushService> pushServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pushServiceProvider = pushServiceProvider;
  }

  public static MembersInjector<PushTopicsFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PushService> pushServiceProvider) {
    return new PushTopicsFragment_MembersInjector(preferencesProvider, pushServiceProvider);
  }

  @Override
  public void injectMembers(PushTopicsFragment instance) {
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPushService(instance, pushServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectPushService(PushTopicsFragment instance, PushService pushService) {
    instance.pushService = pushService;
  }
}
