/*
 * Dagger factory that builds a MatchDetailService from a RestInterface provider.
 */
package at.orf.sport.fussball.matchdetail2.services;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MatchDetailService_Factory implements Factory<MatchDetailService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public MatchDetailService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public MatchDetailService get() {
    // Each get asks the provider for a RestInterface and builds a new service. The factory caches
    // nothing, so any singleton scoping happens outside it.
    return newInstance(restInterfaceProvider.get());
  }

  public static MatchDetailService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new MatchDetailService_Factory(restInterfaceProvider);
  }

  public static MatchDetailService newInstance(RestInterface restInterface) {
    return new MatchDetailService(restInterface);
  }
}
