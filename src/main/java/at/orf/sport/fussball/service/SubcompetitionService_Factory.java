/*
 * Dagger factory for SubcompetitionService. get() obtains a RestInterface from the stored provider
 * and passes it to newInstance, building a new service on each call.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubcompetitionService_Factory implements Factory<SubcompetitionService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public SubcompetitionService_Factory(Provider<RestInterface> restInterfaceProvider) {  
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public SubcompetitionService get() {  
    return newInstance(restInterfaceProvider.get());
  }

  /**
   * create wraps a provider in a factory. newInstance instead takes an already resolved interface
   * and skips the provider.
   */
  public static SubcompetitionService_Factory create(Provider<RestInterface> restInterfaceProvider) {  
    return new SubcompetitionService_Factory(restInterfaceProvider);
  }

  public static SubcompetitionService newInstance(RestInterface restInterface) {  
    return new SubcompetitionService(restInterface);
  }
}
