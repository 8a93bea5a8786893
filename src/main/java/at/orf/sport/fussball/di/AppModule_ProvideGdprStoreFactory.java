/*
 * Produces GdprStore objects by delegating to AppModule.provideGdprStore with a Context fetched
 * from contextProvider. The static provideGdprStore can also be called directly with a module and
 * context, skipping the provider.
 */
package at.orf.sport.fussball.di;

import android.content.Context;

import at.orf.sport.fussball.gdpr.GdprStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideGdprStoreFactory implements Factory<GdprStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGdprStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GdprStore get() {
    // The Context is fetched anew on each get and nothing is cached, so every call yields whatever
    // the module method returns.
    return provideGdprStore(module, contextProvider.get());
  }

  public static AppModule_ProvideGdprStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGdprStoreFactory(module, contextProvider);
  }

  public static GdprStore provideGdprStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGdprStore(context));
  }
}
