/*
 * Dagger factory that builds a BoardGroupService from a provided RestInterface. get resolves the
 * provider on each call and passes the result to newInstance. The static create and newInstance
 * methods let callers build the factory or the service directly without an instance.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardGroupService_Factory implements Factory<BoardGroupService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public BoardGroupService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public BoardGroupService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static BoardGroupService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new BoardGroupService_Factory(restInterfaceProvider);
  }

  public static BoardGroupService newInstance(RestInterface restInterface) {
    return new BoardGroupService(restInterface);
  }
}
