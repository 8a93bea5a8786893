/*
 * Builds DefaultAdComponentFactory instances for dependency injection from eight providers: an
 * event emitter, a time service, a playback time provider, a player store, a coroutine scope
 * provider, a playback service, an Android Handler and the player config. create only captures the
 * providers. Each call to get resolves all eight and hands the values to newInstance, which calls
 * the constructor. newInstance can also be called directly when the dependencies are already at
 * hand.
 */
package com.bitmovin.player.core.ads3;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.event.EventEmitter3;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback2.PlaybackTimeProvider;
import com.bitmovin.player.core.playback2.TimeService;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The fields hold providers, not values, so no dependency is resolved when the factory is created,
 * only when get runs.
 */
public final class PlaybackControllerFactory implements Factory<DefaultAdComponentFactory> {
    private final Provider<EventEmitter3> sourceProvider;
    private final Provider<TimeService> loaderProvider;
    private final Provider<PlaybackTimeProvider> clockProvider;
    private final Provider<PlayerStore> storeProvider;
    private final Provider<CoroutineScopeProvider> stateProvider;
    private final Provider<PlaybackService> surfaceProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<PlayerConfig> configProvider;

    /**
     * Private, so instances come only from create; the arguments map one to one onto the fields in
     * the same order.
     */
    private PlaybackControllerFactory(Provider<EventEmitter3> sourceProvider, Provider<TimeService> loaderProvider, Provider<PlaybackTimeProvider> clockProvider, Provider<PlayerStore> storeProvider, Provider<CoroutineScopeProvider> stateProvider, Provider<PlaybackService> surfaceProvider, Provider<Handler> handlerProvider, Provider<PlayerConfig> configProvider) {
        this.sourceProvider = sourceProvider;
        this.loaderProvider = loaderProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.stateProvider = stateProvider;
        this.surfaceProvider = surfaceProvider;
        this.handlerProvider = handlerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DefaultAdComponentFactory get() {
        // Providers are resolved in the constructor's argument order, and a new
        // DefaultAdComponentFactory is constructed on every call; nothing here caches it.
        return newInstance(this.sourceProvider.get(), this.loaderProvider.get(), this.clockProvider.get(), this.storeProvider.get(), this.stateProvider.get(), this.surfaceProvider.get(), this.handlerProvider.get(), this.configProvider.get());
    }

    public static PlaybackControllerFactory create(Provider<EventEmitter3> provider, Provider<TimeService> provider2, Provider<PlaybackTimeProvider> provider3, Provider<PlayerStore> provider4, Provider<CoroutineScopeProvider> provider5, Provider<PlaybackService> provider6, Provider<Handler> provider7, Provider<PlayerConfig> provider8) {
        return new PlaybackControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Values pass straight through, so this argument order must stay aligned with the
     * DefaultAdComponentFactory constructor.
     */
    public static DefaultAdComponentFactory newInstance(EventEmitter3 eventEmitter3, TimeService timeService, PlaybackTimeProvider playbackTimeProvider, PlayerStore playerStore, CoroutineScopeProvider coroutineScopeProvider, PlaybackService playbackService, Handler handler, PlayerConfig playerConfig) {
        return new DefaultAdComponentFactory(eventEmitter3, timeService, playbackTimeProvider, playerStore, coroutineScopeProvider, playbackService, handler, playerConfig);
    }
}
