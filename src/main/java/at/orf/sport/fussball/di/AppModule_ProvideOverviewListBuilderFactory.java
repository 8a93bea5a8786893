/*
 * Builds OverviewListBuilder objects for injection: create or the constructor captures the
 * AppModule and a Context provider, and get resolves the Context and forwards both to the static
 * provideOverviewListBuilder.
 */
package at.orf.sport.fussball.di;

import android.content.Context;

import at.orf.sport.fussball.overview.adapters.OverviewListBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideOverviewListBuilderFactory implements Factory<OverviewListBuilder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOverviewListBuilderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OverviewListBuilder get() {
    return provideOverviewListBuilder(module, contextProvider.get());
  }

  public static AppModule_ProvideOverviewListBuilderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOverviewListBuilderFactory(module, contextProvider);
  }

  public static OverviewListBuilder provideOverviewListBuilder(AppModule instance, Context context) {
    // checkNotNullFromProvides turns a null result from the module method into an immediate
    // NullPointerException, since the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideOverviewListBuilder(context));
  }
}
