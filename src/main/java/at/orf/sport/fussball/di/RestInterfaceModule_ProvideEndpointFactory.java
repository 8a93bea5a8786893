/*
 * Dagger factory for the REST endpoint string: get() and the static provideEndpoint both delegate
 * to RestInterfaceModule.provideEndpoint on every call.
 */
package at.orf.sport.fussball.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestInterfaceModule_ProvideEndpointFactory implements Factory<String> {
  private final RestInterfaceModule module;

  public RestInterfaceModule_ProvideEndpointFactory(RestInterfaceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEndpoint(module);
  }

  public static RestInterfaceModule_ProvideEndpointFactory create(RestInterfaceModule module) {
    return new RestInterfaceModule_ProvideEndpointFactory(module);
  }

  public static String provideEndpoint(RestInterfaceModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideEndpoint());
  }
}
