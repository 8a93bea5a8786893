/*
 * Supplies the flypsiteGson binding by calling FlypSiteModule.provideGson; because that method is
 * unscoped and this class keeps nothing, each get builds a new Gson with the string and date
 * adapters.
 */
package at.orf.sport.fussball.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlypSiteModule_ProvideGsonFactory implements Factory<Gson> {
  private final FlypSiteModule module;

  public FlypSiteModule_ProvideGsonFactory(FlypSiteModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static FlypSiteModule_ProvideGsonFactory create(FlypSiteModule module) {
    return new FlypSiteModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(FlypSiteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
