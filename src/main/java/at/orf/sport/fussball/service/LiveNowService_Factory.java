/*
 * Dagger factory for LiveNowService. get resolves the RestInterface provider on each call and
 * passes it to newInstance. The static create and newInstance methods build the factory or the
 * service directly, without an existing instance.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveNowService_Factory implements Factory<LiveNowService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public LiveNowService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public LiveNowService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static LiveNowService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new LiveNowService_Factory(restInterfaceProvider);
  }

  public static LiveNowService newInstance(RestInterface restInterface) {
    return new LiveNowService(restInterface);
  }
}
