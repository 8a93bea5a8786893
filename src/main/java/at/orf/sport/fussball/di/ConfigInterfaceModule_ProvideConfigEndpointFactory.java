/*
 * Supplies the config endpoint string by calling ConfigInterfaceModule.provideConfigEndpoint; it
 * has no dependencies, so get and the static helper do the same work.
 */
package at.orf.sport.fussball.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigInterfaceModule_ProvideConfigEndpointFactory implements Factory<String> {
  private final ConfigInterfaceModule module;

  public ConfigInterfaceModule_ProvideConfigEndpointFactory(ConfigInterfaceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideConfigEndpoint(module);
  }

  public static ConfigInterfaceModule_ProvideConfigEndpointFactory create(
      ConfigInterfaceModule module) {
    return new ConfigInterfaceModule_ProvideConfigEndpointFactory(module);
  }

  public static String provideConfigEndpoint(ConfigInterfaceModule instance) {
    // A null endpoint is rejected here with NullPointerException rather than passed on to
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigEndpoint());
  }
}
