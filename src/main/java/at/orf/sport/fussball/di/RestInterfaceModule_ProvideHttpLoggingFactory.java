/*
 * Dagger factory for the HttpLoggingInterceptor: get() and the static provideHttpLogging both call
 * RestInterfaceModule.provideHttpLogging each time, with no caching in this class.
 */
package at.orf.sport.fussball.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RestInterfaceModule_ProvideHttpLoggingFactory implements Factory<HttpLoggingInterceptor> {
  private final RestInterfaceModule module;

  public RestInterfaceModule_ProvideHttpLoggingFactory(RestInterfaceModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLogging(module);
  }

  public static RestInterfaceModule_ProvideHttpLoggingFactory create(RestInterfaceModule module) {
    return new RestInterfaceModule_ProvideHttpLoggingFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLogging(RestInterfaceModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLogging());
  }
}
