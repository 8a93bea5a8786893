/*
 * Injects a LastPushMessagesFragment from two providers. injectMembers first passes shared
 * preferences to the NetworkFragment part, then sets pushService. Each injection calls get on both
 * providers, so whether instances are shared depends on how those providers are scoped.
 */
package at.orf.sport.fussball.push.ui;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.push.services.PushService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LastPushMessagesFragment_MembersInjector implements MembersInjector<LastPushMessagesFragment> {
  /**
   * Supplies the preferences used by the NetworkFragment fields.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PushService> pushServiceProvider;

  public LastPushMessagesFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<PushService> pushServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pushServiceProvider = pushServiceProvider;
  }

  public static MembersInjector<LastPushMessagesFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PushService> pushServiceProvider) {
    return new LastPushMessagesFragment_MembersInjector(preferencesProvider, pushServiceProvider);
  }

  @Override
  public void injectMembers(LastPushMessagesFragment instance) {
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPushService(instance, pushServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class has to stay in the fragment's
   * package.
   */
  public static void injectPushService(LastPushMessagesFragment instance, PushService pushService) {
    instance.pushService = pushService;
  }
}
