/*
 * Dagger factory for SeasonCompetitionService. Each get call resolves the RestInterface provider
 * again and builds a new service through newInstance. The static create and newInstance methods
 * serve callers that need the factory or the service without an instance.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeasonCompetitionService_Factory implements Factory<SeasonCompetitionService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public SeasonCompetitionService_Factory(Provider<RestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public SeasonCompetitionService get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static SeasonCompetitionService_Factory create(Provider<RestInterface> restInterfaceProvider) {
    return new SeasonCompetitionService_Factory(restInterfaceProvider);
  }

  public static SeasonCompetitionService newInstance(RestInterface restInterface) {
    return new SeasonCompetitionService(restInterface);
  }
}
