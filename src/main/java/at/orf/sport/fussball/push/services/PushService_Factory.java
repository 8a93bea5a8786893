/*
 * Builds PushService instances for Dagger. create and the constructor only store the two
 * providers, so nothing is resolved until get() runs. get() then asks each provider for a value
 * and passes both to newInstance, which calls the injectable constructor.
 */
package at.orf.sport.fussball.push.services;

import android.content.SharedPreferences;

import at.orf.sport.fussball.restinterface.PushInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for PushService, backed by a PushInterface and a SharedPreferences provider.
 */
public final class PushService_Factory implements Factory<PushService> {
  private final Provider<PushInterface> pushInterfaceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PushService_Factory(Provider<PushInterface> pushInterfaceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.pushInterfaceProvider = pushInterfaceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PushService get() {
    // Each call constructs a new PushService from the providers' current values. This factory
    // keeps no instance of its own.
    return newInstance(pushInterfaceProvider.get(), sharedPreferencesProvider.get());
  }

  public static PushService_Factory create(Provider<PushInterface> pushInterfaceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PushService_Factory(pushInterfaceProvider, sharedPreferencesProvider);
  }

  public static PushService newInstance(PushInterface pushInterface,
      SharedPreferences sharedPreferences) {
    return new PushService(pushInterface, sharedPreferences);
  }
}
