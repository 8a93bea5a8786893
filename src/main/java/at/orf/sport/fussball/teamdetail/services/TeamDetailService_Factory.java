/*
 * Supplies TeamDetailService instances to Dagger. get pulls a RestInterface from the provider on
 * each call and hands it to the constructor through newInstance, while create wraps a provider in
 * a new factory.
 */
package at.orf.sport.fussball.teamdetail.services;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamDetailService_Factory implements Factory<TeamDetailService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public TeamDetailService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public TeamDetailService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static TeamDetailService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new TeamDetailService_Factory(restInterfaceProvider);
  }

  /**
   * Lets a caller that already holds a RestInterface build the service without a provider.
   */
  public static TeamDetailService newInstance(RestInterface restInterface) {
    return new TeamDetailService(restInterface);
  }
}
