/*
 * Builds PlayerDetailService instances for Dagger, taking a RestInterface from the supplied
 * provider each time one is needed.
 */
package at.orf.sport.fussball.playerdetail.services;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerDetailService_Factory implements Factory<PlayerDetailService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public PlayerDetailService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public PlayerDetailService get() {
    // Asks the provider again and constructs a new service on every call. Keeping one shared
    // instance under @Singleton depends on whatever scoping wraps this factory.
    return newInstance(restInterfaceProvider.get());
  }

  public static PlayerDetailService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new PlayerDetailService_Factory(restInterfaceProvider);
  }

  /**
   * A static path that skips the provider, for code that already holds a RestInterface.
   */
  public static PlayerDetailService newInstance(RestInterface restInterface) {
    return new PlayerDetailService(restInterface);
  }
}
