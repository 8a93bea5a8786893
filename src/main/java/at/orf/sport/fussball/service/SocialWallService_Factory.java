/*
 * Dagger factory for SocialWallService. get() asks the FlypSiteInterface provider for an instance
 * and passes it to newInstance, so each get() call constructs a fresh service.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.FlypSiteInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocialWallService_Factory implements Factory<SocialWallService> {
  private final Provider<FlypSiteInterface> restInterfaceProvider;

  public SocialWallService_Factory(Provider<FlypSiteInterface> restInterfaceProvider) {  
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public SocialWallService get() {  
    return newInstance(restInterfaceProvider.get());
  }

  /**
   * create and newInstance are static entry points. newInstance bypasses the provider and takes
   * the interface directly.
   */
  public static SocialWallService_Factory create(Provider<FlypSiteInterface> restInterfaceProvider) {  
    return new SocialWallService_Factory(restInterfaceProvider);
  }

  public static SocialWallService newInstance(FlypSiteInterface restInterface) {  
    return new SocialWallService(restInterface);
  }
}
