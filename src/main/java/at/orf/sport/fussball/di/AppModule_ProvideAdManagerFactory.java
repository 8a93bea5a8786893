/*
 * Supplies AdManager instances to the component on behalf of AppModule. get pulls a Context from
 * contextProvider on every call and passes it through the static provideAdManager, so this class
 * keeps no instance of its own between calls.
 */
package at.orf.sport.fussball.di;

import android.content.Context;

import at.orf.orfads.AdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAdManagerFactory implements Factory<AdManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAdManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdManager get() {
    return provideAdManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAdManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAdManagerFactory(module, contextProvider);
  }

  public static AdManager provideAdManager(AppModule instance, Context context) {
    // A null from AppModule.provideAdManager throws NullPointerException here instead of reaching
    // an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideAdManager(context));
  }
}
