/*
 * Dagger factory that assembles the RestInterface: it holds the module and one Provider per
 * dependency, and each get() resolves endpoint, client and Gson before handing them to
 * RestInterfaceModule.provideRestInterface. Nothing is cached, so repeated get() calls create the
 * interface again.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.RestInterface;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestInterfaceModule_ProvideRestInterfaceFactory implements Factory<RestInterface> {
  private final RestInterfaceModule module;

  /**
   * Providers are resolved on every get() rather than at construction, so their own scoping
   * decides whether values are shared.
   */
  private final Provider<String> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestInterfaceModule_ProvideRestInterfaceFactory(RestInterfaceModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RestInterface get() {
    // Arguments are resolved in declaration order: endpoint, then OkHttpClient, then Gson.
    return provideRestInterface(module, endpointProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestInterfaceModule_ProvideRestInterfaceFactory create(RestInterfaceModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RestInterfaceModule_ProvideRestInterfaceFactory(module, endpointProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Lets a caller pass already-resolved dependencies without Providers; a null result from the
   * module throws NullPointerException.
   */
  public static RestInterface provideRestInterface(RestInterfaceModule instance,
      String endpoint, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestInterface(endpoint, okHttpClient, gson));
  }
}
