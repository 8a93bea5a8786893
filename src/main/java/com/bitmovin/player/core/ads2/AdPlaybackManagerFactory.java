/*
 * Dagger factory that builds an AdComponentFactory from nine dependencies. These are a coroutine
 * scope provider, a time service, the event emitter, ad playback, the player store, the VAST ad
 * client, a quartile tracker, the player config and an ad media resolver. Most field names do not
 * describe the type they hold, so the generic parameter is the reliable guide. Every get()
 * resolves all nine providers at that moment and passes them positionally to a new
 * AdComponentFactory.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.ImaDependencyFactory.EventEmitter3;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.playback2.TimeService;
import com.bitmovin.player.core.quartile.QuartileTracker;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.vastclient.internal.AdClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdPlaybackManagerFactory implements Factory<AdComponentFactory> {
  /**
   * Supplies the CoroutineScopeProvider, despite the field name.
   */
  private final Provider<CoroutineScopeProvider> sessionProvider;

  /**
   * Supplies the TimeService, despite the field name.
   */
  private final Provider<TimeService> configProvider;

  private final Provider<EventEmitter3> eventProvider;

  /**
   * Supplies the AdPlayback contract that receives ad breaks and pause or resume calls.
   */
  private final Provider<AdPlayback> playbackProvider;

  /**
   * Supplies the PlayerStore, despite the field name.
   */
  private final Provider<PlayerStore> sourceProvider;

  private final Provider<AdClient> clientProvider;

  /**
   * Supplies the QuartileTracker, despite the field name.
   */
  private final Provider<QuartileTracker> loaderProvider;

  private final Provider<PlayerConfig> playerConfigProvider;

  private final Provider<AdMediaResolver> mediaResolverProvider;

  private AdPlaybackManagerFactory(Provider<CoroutineScopeProvider> sessionProvider,
      Provider<TimeService> configProvider, Provider<EventEmitter3> eventProvider,
      Provider<AdPlayback> playbackProvider, Provider<PlayerStore> sourceProvider,
      Provider<AdClient> clientProvider, Provider<QuartileTracker> loaderProvider,
      Provider<PlayerConfig> playerConfigProvider,
      Provider<AdMediaResolver> mediaResolverProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.eventProvider = eventProvider;
    this.playbackProvider = playbackProvider;
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.loaderProvider = loaderProvider;
    this.playerConfigProvider = playerConfigProvider;
    this.mediaResolverProvider = mediaResolverProvider;
  }

  /**
   * Each call resolves the providers again and builds a new AdComponentFactory. Callers that need
   * one shared instance must cache it themselves or use a scoped binding.
   */
  @Override
  public AdComponentFactory get() {
    return newInstance(sessionProvider.get(), configProvider.get(), eventProvider.get(), playbackProvider.get(), sourceProvider.get(), clientProvider.get(), loaderProvider.get(), playerConfigProvider.get(), mediaResolverProvider.get());
  }

  /**
   * Stores the providers without resolving them, so dependencies are looked up lazily on get().
   */
  public static AdPlaybackManagerFactory create(
      Provider<CoroutineScopeProvider> sessionProvider, Provider<TimeService> configProvider,
      Provider<EventEmitter3> eventProvider, Provider<AdPlayback> playbackProvider,
      Provider<PlayerStore> sourceProvider, Provider<AdClient> clientProvider,
      Provider<QuartileTracker> loaderProvider, Provider<PlayerConfig> playerConfigProvider,
      Provider<AdMediaResolver> mediaResolverProvider) {
    return new AdPlaybackManagerFactory(sessionProvider, configProvider, eventProvider, playbackProvider, sourceProvider, clientProvider, loaderProvider, playerConfigProvider, mediaResolverProvider);
  }

  /**
   * Argument order must stay aligned with the AdComponentFactory constructor; the values are
   * passed straight through.
   */
  public static AdComponentFactory newInstance(CoroutineScopeProvider sessionProvider,
      TimeService configProvider, EventEmitter3 eventProvider, AdPlayback playbackProvider,
      PlayerStore sourceProvider, AdClient clientProvider, QuartileTracker loaderProvider,
      PlayerConfig playerConfigProvider, AdMediaResolver mediaResolverProvider) {
    return new AdComponentFactory(sessionProvider, configProvider, eventProvider, playbackProvider, sourceProvider, clientProvider, loaderProvider, playerConfigProvider, mediaResolverProvider);
  }
}
