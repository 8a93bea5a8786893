/*
 * Dagger factory for the OkHttpClient: it keeps the module and a Provider for the logging
 * interceptor, and each get() resolves the interceptor and passes it to
 * RestInterfaceModule.provideOkHttp. No client is cached here.
 */
package at.orf.sport.fussball.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RestInterfaceModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final RestInterfaceModule module;

  /**
   * Read only inside get(), so a new interceptor is fetched whenever a client is built unless the
   * Provider itself is scoped.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public RestInterfaceModule_ProvideOkHttpFactory(RestInterfaceModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module, loggingInterceptorProvider.get());
  }

  public static RestInterfaceModule_ProvideOkHttpFactory create(RestInterfaceModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new RestInterfaceModule_ProvideOkHttpFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttp(RestInterfaceModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // Lets a caller supply an interceptor directly; a null client from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(loggingInterceptor));
  }
}
