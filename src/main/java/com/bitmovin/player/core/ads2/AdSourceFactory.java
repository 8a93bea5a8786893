/*
 * Dagger factory that builds an AdClickHandler from a quartile tracker and the event emitter. It
 * resolves both providers on each get().
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.core.ImaDependencyFactory.EventEmitter3;
import com.bitmovin.player.core.quartile.QuartileTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdSourceFactory implements Factory<AdClickHandler> {
  /**
   * Supplies the QuartileTracker, despite the field name.
   */
  private final Provider<QuartileTracker> loaderProvider;

  private final Provider<EventEmitter3> eventProvider;

  private AdSourceFactory(Provider<QuartileTracker> loaderProvider,
      Provider<EventEmitter3> eventProvider) {
    this.loaderProvider = loaderProvider;
    this.eventProvider = eventProvider;
  }

  /**
   * Each call constructs a new AdClickHandler with freshly resolved dependencies.
   */
  @Override
  public AdClickHandler get() {
    return newInstance(loaderProvider.get(), eventProvider.get());
  }

  public static AdSourceFactory create(Provider<QuartileTracker> loaderProvider,
      Provider<EventEmitter3> eventProvider) {
    return new AdSourceFactory(loaderProvider, eventProvider);
  }

  /**
   * Passes the tracker first and the emitter second, matching the AdClickHandler constructor.
   */
  public static AdClickHandler newInstance(QuartileTracker loaderProvider,
      EventEmitter3 eventProvider) {
    return new AdClickHandler(loaderProvider, eventProvider);
  }
}
