/*
 * Dagger factory for FanFactService. get resolves the RestInterface provider on each call and
 * hands the result to newInstance. The static create and newInstance methods build the factory or
 * the service directly.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FanFactService_Factory implements Factory<FanFactService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public FanFactService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public FanFactService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static FanFactService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new FanFactService_Factory(restInterfaceProvider);
  }

  public static FanFactService newInstance(RestInterface restInterface) {
    return new FanFactService(restInterface);
  }
}
