/*
 * Dagger factory for the push endpoint string: get() and the static provideEndpoint both delegate
 * to the held module, so each call runs PushInterfaceModule.provideEndpoint again.
 */
package at.orf.sport.fussball.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushInterfaceModule_ProvideEndpointFactory implements Factory<String> {
  private final PushInterfaceModule module;

  public PushInterfaceModule_ProvideEndpointFactory(PushInterfaceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEndpoint(module);
  }

  public static PushInterfaceModule_ProvideEndpointFactory create(PushInterfaceModule module) {
    return new PushInterfaceModule_ProvideEndpointFactory(module);
  }

  public static String provideEndpoint(PushInterfaceModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideEndpoint());
  }
}
