/*
 * Dagger factory that builds ToolbarService. get() resolves the RestInterface provider and
 * constructs a new service on every call.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToolbarService_Factory implements Factory<ToolbarService> {
  private final Provider<RestInterface> restInterfaceProvider;

  /**
   * The provider is kept unresolved until get() runs, so building the factory does not ask for a
   * RestInterface.
   */
  public ToolbarService_Factory(Provider<RestInterface> restInterfaceProvider) {  
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public ToolbarService get() {  
    return newInstance(restInterfaceProvider.get());
  }

  public static ToolbarService_Factory create(Provider<RestInterface> restInterfaceProvider) {  
    return new ToolbarService_Factory(restInterfaceProvider);
  }

  public static ToolbarService newInstance(RestInterface restInterface) {  
    return new ToolbarService(restInterface);
  }
}
