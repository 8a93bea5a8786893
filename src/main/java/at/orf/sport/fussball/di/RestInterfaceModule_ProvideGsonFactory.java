/*
 * Dagger factory for the REST Gson: get() and the static provideGson both delegate to
 * RestInterfaceModule.provideGson on every call.
 */
package at.orf.sport.fussball.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestInterfaceModule_ProvideGsonFactory implements Factory<Gson> {
  private final RestInterfaceModule module;

  public RestInterfaceModule_ProvideGsonFactory(RestInterfaceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static RestInterfaceModule_ProvideGsonFactory create(RestInterfaceModule module) {
    return new RestInterfaceModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(RestInterfaceModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
