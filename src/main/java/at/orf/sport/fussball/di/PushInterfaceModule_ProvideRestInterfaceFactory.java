/*
 * Dagger factory that assembles the PushInterface: it holds the module and one Provider per
 * dependency, and each get() resolves endpoint, client and Gson and passes them to the module's
 * Retrofit construction. Nothing is cached, so every get() yields a new Retrofit proxy.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.PushInterface;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PushInterfaceModule_ProvideRestInterfaceFactory implements Factory<PushInterface> {
  private final PushInterfaceModule module;

  /**
   * Providers are resolved on every get() rather than at construction, so their own scoping
   * decides whether values are shared.
   */
  private final Provider<String> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public PushInterfaceModule_ProvideRestInterfaceFactory(PushInterfaceModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushInterface get() {
    // Arguments are resolved in declaration order: endpoint, then OkHttpClient, then Gson.
    return provideRestInterface(module, endpointProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static PushInterfaceModule_ProvideRestInterfaceFactory create(PushInterfaceModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new PushInterfaceModule_ProvideRestInterfaceFactory(module, endpointProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Lets a caller pass already-resolved dependencies without Providers; a null result from the
   * module throws NullPointerException.
   */
  public static PushInterface provideRestInterface(PushInterfaceModule instance,
      String endpoint, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestInterface(endpoint, okHttpClient, gson));
  }
}
