/*
 * Dagger factory for AdService: get pulls an AdManager from the provider and passes it through
 * newInstance, so every call constructs a new AdService, while create only wraps the provider.
 */
package at.orf.sport.fussball.ad;

import at.orf.orfads.AdManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdService_Factory implements Factory<AdService> {
  private final Provider<AdManager> adManagerProvider;

  public AdService_Factory(Provider<AdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public AdService get() {
    return newInstance(adManagerProvider.get());
  }

  public static AdService_Factory create(Provider<AdManager> adManagerProvider) {
    return new AdService_Factory(adManagerProvider);
  }

  public static AdService newInstance(AdManager adManager) {
    return new AdService(adManager);
  }
}
