/*
 * Delivers the flypsiteEndpoint string by calling FlypSiteModule.provideEndpoint on every get; it
 * caches nothing, and a null result throws in checkNotNullFromProvides.
 */
package at.orf.sport.fussball.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlypSiteModule_ProvideEndpointFactory implements Factory<String> {
  private final FlypSiteModule module;

  public FlypSiteModule_ProvideEndpointFactory(FlypSiteModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEndpoint(module);
  }

  public static FlypSiteModule_ProvideEndpointFactory create(FlypSiteModule module) {
    return new FlypSiteModule_ProvideEndpointFactory(module);
  }

  public static String provideEndpoint(FlypSiteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEndpoint());
  }
}
