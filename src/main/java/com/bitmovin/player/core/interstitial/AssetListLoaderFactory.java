/*
 * Injection factory for DefaultAdItemFactory, built from a coroutine scope provider, a time
 * service, an event emitter and an AssetListFetcher. create stores the four providers without
 * touching them. get resolves all four in constructor order and calls newInstance, which
 * constructs a new DefaultAdItemFactory each time.
 */
package com.bitmovin.player.core.interstitial;

import com.bitmovin.player.core.event.EventEmitter3;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.playback2.TimeService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetListLoaderFactory implements Factory<DefaultAdItemFactory> {
    private final Provider<CoroutineScopeProvider> sourceProvider;
    private final Provider<TimeService> emitterProvider;
    private final Provider<EventEmitter3> listenerProvider;
    private final Provider<AssetListFetcher> fetcherProvider;

    private AssetListLoaderFactory(Provider<CoroutineScopeProvider> sourceProvider, Provider<TimeService> emitterProvider, Provider<EventEmitter3> listenerProvider, Provider<AssetListFetcher> fetcherProvider) {
        this.sourceProvider = sourceProvider;
        this.emitterProvider = emitterProvider;
        this.listenerProvider = listenerProvider;
        this.fetcherProvider = fetcherProvider;
    }

    @Override
    public DefaultAdItemFactory get() {
        // Each call resolves the providers again, so a provider that hands out new objects gives
        // each DefaultAdItemFactory its own dependencies.
        return newInstance(this.sourceProvider.get(), this.emitterProvider.get(), this.listenerProvider.get(), this.fetcherProvider.get());
    }

    public static AssetListLoaderFactory create(Provider<CoroutineScopeProvider> provider, Provider<TimeService> provider2, Provider<EventEmitter3> provider3, Provider<AssetListFetcher> provider4) {
        return new AssetListLoaderFactory(provider, provider2, provider3, provider4);
    }

    public static DefaultAdItemFactory newInstance(CoroutineScopeProvider coroutineScopeProvider, TimeService timeService, EventEmitter3 eventEmitter3, AssetListFetcher assetListFetcher) {
        // Arguments pass through in the same order as the constructor's parameters.
        return new DefaultAdItemFactory(coroutineScopeProvider, timeService, eventEmitter3, assetListFetcher);
    }
}
