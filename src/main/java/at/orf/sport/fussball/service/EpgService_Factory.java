/*
 * Dagger factory for EpgService. get asks the RestInterface provider for an instance on each call
 * and builds the service through the static newInstance. create wraps a provider in a new factory.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EpgService_Factory implements Factory<EpgService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public EpgService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public EpgService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static EpgService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new EpgService_Factory(restInterfaceProvider);
  }

  public static EpgService newInstance(RestInterface restInterface) {
    return new EpgService(restInterface);
  }
}
