/*
 * Creates the ConfigInterface binding: it stores the module and the providers for the endpoint,
 * OkHttpClient and Gson, and on get resolves all three and hands them to
 * ConfigInterfaceModule.provideConfigInterface through the static helper. The static
 * provideConfigInterface also serves callers that already hold the three values.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.ConfigInterface;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ConfigInterfaceModule_ProvideConfigInterfaceFactory implements Factory<ConfigInterface> {
  private final ConfigInterfaceModule module;

  /**
   * Supplies the configEndpoint-qualified string; Dagger matches it by qualifier, not by the
   * String type alone.
   */
  private final Provider<String> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ConfigInterfaceModule_ProvideConfigInterfaceFactory(ConfigInterfaceModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigInterface get() {
    // All three providers are resolved on every get before the module method runs, so a failure in
    // any of them surfaces here.
    return provideConfigInterface(module, endpointProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ConfigInterfaceModule_ProvideConfigInterfaceFactory create(
      ConfigInterfaceModule module, Provider<String> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ConfigInterfaceModule_ProvideConfigInterfaceFactory(module, endpointProvider, okHttpClientProvider, gsonProvider);
  }

  public static ConfigInterface provideConfigInterface(ConfigInterfaceModule instance,
      String endpoint, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigInterface(endpoint, okHttpClient, gson));
  }
}
