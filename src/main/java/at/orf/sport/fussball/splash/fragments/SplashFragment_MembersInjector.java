/*
 * Sets the three @Inject fields of a SplashFragment from Dagger providers. create builds an
 * injector from the providers, and injectMembers asks each provider for a value and assigns it
 * through the static helpers, which write the package-visible fields directly.
 */
package at.orf.sport.fussball.splash.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.service.ConfigService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<GdprStore> gdprStoreProvider;

  public SplashFragment_MembersInjector(Provider<ConfigService> configServiceProvider,
      Provider<SharedPreferences> prefsProvider, Provider<GdprStore> gdprStoreProvider) {
    this.configServiceProvider = configServiceProvider;
    this.prefsProvider = prefsProvider;
    this.gdprStoreProvider = gdprStoreProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ConfigService> configServiceProvider, Provider<SharedPreferences> prefsProvider,
      Provider<GdprStore> gdprStoreProvider) {
    return new SplashFragment_MembersInjector(configServiceProvider, prefsProvider, gdprStoreProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // get() runs again on every injectMembers call, so whether fragments share instances depends
    // on each provider's scope.
    injectConfigService(instance, configServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectGdprStore(instance, gdprStoreProvider.get());
  }

  public static void injectConfigService(SplashFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectPrefs(SplashFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectGdprStore(SplashFragment instance, GdprStore gdprStore) {
    instance.gdprStore = gdprStore;
  }
}
