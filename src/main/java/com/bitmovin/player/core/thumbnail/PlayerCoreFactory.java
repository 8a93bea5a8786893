/*
 * Assembles a PlayerCore from sixteen dependencies. create stores sixteen providers. Each get call
 * resolves every one of them in declaration order, casts each result to the matching constructor
 * parameter type and hands the values to newInstance, which invokes the PlayerCore constructor. No
 * state beyond the providers is held and no result is cached, so every get produces a separate
 * PlayerCore and calls all sixteen providers again. The inputs cover session data, event and state
 * stores, ExoPlayer access, thumbnail handling, HLS parsing, analytics and playback time.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.analytics.AnalyticsCollector;
import com.bitmovin.player.core.cache.ThumbnailCache;
import com.bitmovin.player.core.context.SourceContext;
import com.bitmovin.player.core.datasource.ThumbnailDataSource;
import com.bitmovin.player.core.event.SourceEventEmitter;
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper;
import com.bitmovin.player.core.media.DeviceInformationProvider;
import com.bitmovin.player.core.media.HlsManifestParser;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.scope.ScopeProvider;
import com.bitmovin.player.core.state.EventStore;
import com.bitmovin.player.core.thumbnails.ThumbnailLoader;
import com.bitmovin.player.core.playback2.PlaybackTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerCoreFactory implements Factory {
    /**
     * Providers are paired with constructor arguments purely by position: String first, then
     * ScopeProvider, EventStore, SourceEventEmitter, SourceProvider, PlayerConfig,
     * ExoPlayerWrapper, DeviceInformationProvider, SourceContext, ThumbnailTarget, ThumbnailCache,
     * ThumbnailLoader, ThumbnailDataSource, HlsManifestParser, AnalyticsCollector and
     * PlaybackTimeProvider.
     */
    private final Provider sessionIdProvider;
    private final Provider settingsProvider;
    private final Provider trackProvider;
    private final Provider sourceProvider;
    private final Provider eventProvider;
    private final Provider configProvider;
    private final Provider optionsProvider;
    private final Provider rendererProvider;
    private final Provider eventsProvider;
    private final Provider streamProvider;
    private final Provider cacheProvider;
    private final Provider loaderProvider;
    private final Provider thumbnailProvider;
    private final Provider capabilityProvider;
    private final Provider analyticsProvider;
    private final Provider adaptiveProvider;

    /**
     * Arguments must arrive in the order the PlayerCore constructor expects. Swapping two
     * providers still compiles, since every parameter is a raw Provider, and the mistake surfaces
     * only when get runs.
     */
    private PlayerCoreFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16) {
        this.sessionIdProvider = provider;
        this.settingsProvider = provider2;
        this.trackProvider = provider3;
        this.sourceProvider = provider4;
        this.eventProvider = provider5;
        this.configProvider = provider6;
        this.optionsProvider = provider7;
        this.rendererProvider = provider8;
        this.eventsProvider = provider9;
        this.streamProvider = provider10;
        this.cacheProvider = provider11;
        this.loaderProvider = provider12;
        this.thumbnailProvider = provider13;
        this.capabilityProvider = provider14;
        this.analyticsProvider = provider15;
        this.adaptiveProvider = provider16;
    }

    @Override
    public PlayerCore get() {
        // The sixteen providers are called one after another. If one throws or returns an
        // incompatible type, no PlayerCore is built and the exception reaches the caller of get,
        // even though the providers before it have already been called.
        return newInstance((String) this.sessionIdProvider.get(), (ScopeProvider) this.settingsProvider.get(), (EventStore) this.trackProvider.get(), (SourceEventEmitter) this.sourceProvider.get(), (SourceProvider) this.eventProvider.get(), (PlayerConfig) this.configProvider.get(), (ExoPlayerWrapper) this.optionsProvider.get(), (DeviceInformationProvider) this.rendererProvider.get(), (SourceContext) this.eventsProvider.get(), (ThumbnailTarget) this.streamProvider.get(), (ThumbnailCache) this.cacheProvider.get(), (ThumbnailLoader) this.loaderProvider.get(), (ThumbnailDataSource) this.thumbnailProvider.get(), (HlsManifestParser) this.capabilityProvider.get(), (AnalyticsCollector) this.analyticsProvider.get(), (PlaybackTimeProvider) this.adaptiveProvider.get());
    }

    /**
     * Static entry point in place of the private constructor. It only wraps the providers and
     * resolves none of them, so a bad binding does not fail here.
     */
    public static PlayerCoreFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16) {
        return new PlayerCoreFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Direct construction without providers, for callers that already hold all sixteen values. The
     * argument order must match the PlayerCore constructor exactly.
     */
    public static PlayerCore newInstance(String str, ScopeProvider scopeProvider, EventStore eventStore, SourceEventEmitter sourceEventEmitter, SourceProvider sourceProvider, PlayerConfig playerConfig, ExoPlayerWrapper exoPlayerWrapper, DeviceInformationProvider deviceInformationProvider, SourceContext sourceContext, ThumbnailTarget thumbnailTarget, ThumbnailCache thumbnailCache, ThumbnailLoader thumbnailLoader, ThumbnailDataSource thumbnailDataSource, HlsManifestParser hlsManifestParser, AnalyticsCollector analyticsCollector, PlaybackTimeProvider playbackTimeProvider) {
        return new PlayerCore(str, scopeProvider, eventStore, sourceEventEmitter, sourceProvider, playerConfig, exoPlayerWrapper, deviceInformationProvider, sourceContext, thumbnailTarget, thumbnailCache, thumbnailLoader, thumbnailDataSource, hlsManifestParser, analyticsCollector, playbackTimeProvider);
    }
}
