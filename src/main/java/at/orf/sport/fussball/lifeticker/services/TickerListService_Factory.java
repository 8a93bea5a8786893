/*
 * Builds TickerListService instances for Dagger. Each get() asks the provider for a RestInterface
 * and hands it to the constructor, so each call yields a new service. create() wraps a provider in
 * a factory, and newInstance() constructs a service directly from a given interface.
 */
package at.orf.sport.fussball.lifeticker.services;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TickerListService_Factory implements Factory<TickerListService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public TickerListService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public TickerListService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static TickerListService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new TickerListService_Factory(restInterfaceProvider);
  }

  public static TickerListService newInstance(RestInterface restInterface) {
    return new TickerListService(restInterface);
  }
}
