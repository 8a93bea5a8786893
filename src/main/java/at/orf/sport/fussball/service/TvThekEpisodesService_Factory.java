/*
 * Dagger factory for TvThekEpisodesService. get() resolves the RestInterface provider and passes
 * the result to newInstance, so each call constructs a new service.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvThekEpisodesService_Factory implements Factory<TvThekEpisodesService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public TvThekEpisodesService_Factory(Provider<RestInterface> restInterfaceProvider) {  
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public TvThekEpisodesService get() {  
    return newInstance(restInterfaceProvider.get());
  }

  /**
   * create only wraps the provider. newInstance builds a service straight from a given interface
   * without going through any provider.
   */
  public static TvThekEpisodesService_Factory create(Provider<RestInterface> restInterfaceProvider) {  
    return new TvThekEpisodesService_Factory(restInterfaceProvider);
  }

  public static TvThekEpisodesService newInstance(RestInterface restInterface) {  
    return new TvThekEpisodesService(restInterface);
  }
}
