/*
 * Dagger factory that creates StoriesService. get() resolves the RestInterface provider and hands
 * it to newInstance, so each call returns a new service.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoriesService_Factory implements Factory<StoriesService> {
  private final Provider<RestInterface> restInterfaceProvider;

  /**
   * Holding the provider instead of a RestInterface defers the lookup until get() is called.
   */
  public StoriesService_Factory(Provider<RestInterface> restInterfaceProvider) {  
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public StoriesService get() {  
    return newInstance(restInterfaceProvider.get());
  }

  public static StoriesService_Factory create(Provider<RestInterface> restInterfaceProvider) {  
    return new StoriesService_Factory(restInterfaceProvider);
  }

  public static StoriesService newInstance(RestInterface restInterface) {  
    return new StoriesService(restInterface);
  }
}
