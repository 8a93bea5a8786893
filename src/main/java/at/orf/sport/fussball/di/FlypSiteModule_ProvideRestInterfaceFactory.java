/*
 * Produces FlypSiteInterface instances: get resolves the endpoint, OkHttpClient and Gson
 * providers, then calls FlypSiteModule.provideRestInterface through the static helper, whose null
 * check turns a null client into NullPointerException. With no scope on the module method, each
 * get builds a separate Retrofit instance.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.FlypSiteInterface;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class FlypSiteModule_ProvideRestInterfaceFactory implements Factory<FlypSiteInterface> {
  private final FlypSiteModule module;

  private final Provider<String> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Wired to the flypsiteGson binding, matching the qualifier on the module parameter, so
   * responses get its null-string and DateTime handling.
   */
  private final Provider<Gson> gsonProvider;

  public FlypSiteModule_ProvideRestInterfaceFactory(FlypSiteModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FlypSiteInterface get() {
    return provideRestInterface(module, endpointProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static FlypSiteModule_ProvideRestInterfaceFactory create(FlypSiteModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new FlypSiteModule_ProvideRestInterfaceFactory(module, endpointProvider, okHttpClientProvider, gsonProvider);
  }

  public static FlypSiteInterface provideRestInterface(FlypSiteModule instance, String endpoint,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestInterface(endpoint, okHttpClient, gson));
  }
}
