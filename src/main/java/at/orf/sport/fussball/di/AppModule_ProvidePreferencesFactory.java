/*
 * Hands SharedPreferences from AppModule.providePreferences to the component, resolving the
 * Context from contextProvider on each get and keeping no instance between calls.
 */
package at.orf.sport.fussball.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(AppModule instance, Context context) {
    // The module method must return non-null; otherwise checkNotNullFromProvides throws before the
    // value reaches any class that injects SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
