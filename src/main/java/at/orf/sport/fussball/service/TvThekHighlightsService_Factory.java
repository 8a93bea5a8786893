/*
 * Dagger factory for TvThekHighlightsService. get() pulls a RestInterface from the stored provider
 * and hands it to newInstance, creating a new service on each call.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.RestInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvThekHighlightsService_Factory implements Factory<TvThekHighlightsService> {
  private final Provider<RestInterface> restInterfaceProvider;

  public TvThekHighlightsService_Factory(Provider<RestInterface> restInterfaceProvider) {  
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public TvThekHighlightsService get() {  
    return newInstance(restInterfaceProvider.get());
  }

  /**
   * create wraps a provider in a new factory. newInstance is the direct path that takes an already
   * resolved interface.
   */
  public static TvThekHighlightsService_Factory create(Provider<RestInterface> restInterfaceProvider) {  
    return new TvThekHighlightsService_Factory(restInterfaceProvider);
  }

  public static TvThekHighlightsService newInstance(RestInterface restInterface) {  
    return new TvThekHighlightsService(restInterface);
  }
}
