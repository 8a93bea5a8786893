/*
 * Builds BestListDetailService instances for dependency injection: create wraps a RestInterface
 * provider, and each get() asks that provider and hands the result to the constructor through
 * newInstance. Every get() therefore yields a new service; no instance is cached here.
 */
package at.orf.sport.fussball.bestlistdetail.services;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BestListDetailService_Factory implements Factory<BestListDetailService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public BestListDetailService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public BestListDetailService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static BestListDetailService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new BestListDetailService_Factory(restInterfaceProvider);
  }

  public static BestListDetailService newInstance(RestInterface restInterface) {
    return new BestListDetailService(restInterface);
  }
}
