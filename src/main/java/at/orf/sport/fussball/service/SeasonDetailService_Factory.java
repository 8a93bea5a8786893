/*
 * Dagger factory that builds SeasonDetailService from a RestInterface provider. get() resolves the
 * provider and calls the constructor each time, so every get() yields a new service.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeasonDetailService_Factory implements Factory<SeasonDetailService> {
  private final Provider<RestInterface> restInterfaceProvider;

  /**
   * The provider is stored unresolved, so building the factory does not ask for a RestInterface;
   * that happens inside get().
   */
  public SeasonDetailService_Factory(Provider<RestInterface> restInterfaceProvider) {  
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public SeasonDetailService get() {  
    return newInstance(restInterfaceProvider.get());
  }

  public static SeasonDetailService_Factory create(Provider<RestInterface> restInterfaceProvider) {  
    return new SeasonDetailService_Factory(restInterfaceProvider);
  }

  public static SeasonDetailService newInstance(RestInterface restInterface) {  
    return new SeasonDetailService(restInterface);
  }
}
