/*
 * Dagger factory for the push Gson: get() delegates to the static provideGson, which calls the
 * module, so each call builds a fresh GsonBuilder-made instance.
 */
package at.orf.sport.fussball.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushInterfaceModule_ProvideGsonFactory implements Factory<Gson> {
  private final PushInterfaceModule module;

  public PushInterfaceModule_ProvideGsonFactory(PushInterfaceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static PushInterfaceModule_ProvideGsonFactory create(PushInterfaceModule module) {
    return new PushInterfaceModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PushInterfaceModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
