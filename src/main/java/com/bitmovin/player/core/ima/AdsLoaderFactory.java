/*
 * Dagger factory that produces an ImaAdBreakMonitor from a coroutine scope provider, an event
 * emitter and an ads manager provider, each fetched from its Provider whenever get runs.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.core.event.EventEmitter3;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** @noinspection MissingJavadoc*/
public final class AdsLoaderFactory implements Factory<ImaAdBreakMonitor> {
    /**
     * playerProvider supplies the CoroutineScopeProvider, loaderProvider the EventEmitter3 and
     * sessionProvider the AdsManagerProvider, in the order newInstance takes them.
     */
    private final Provider<CoroutineScopeProvider> playerProvider;
    private final Provider<EventEmitter3> loaderProvider;
    private final Provider<AdsManagerProvider> sessionProvider;

    private AdsLoaderFactory(Provider<CoroutineScopeProvider> provider, Provider<EventEmitter3> provider2, Provider<AdsManagerProvider> provider3) {
        this.playerProvider = provider;
        this.loaderProvider = provider2;
        this.sessionProvider = provider3;
    }

    @Override
    public ImaAdBreakMonitor get() {
        // Nothing is cached: each call resolves all three providers again and returns a new
        // monitor.
        return newInstance(this.playerProvider.get(), this.loaderProvider.get(), this.sessionProvider.get());
    }

    public static AdsLoaderFactory create(Provider<CoroutineScopeProvider> provider, Provider<EventEmitter3> provider2, Provider<AdsManagerProvider> provider3) {
        return new AdsLoaderFactory(provider, provider2, provider3);
    }

    public static ImaAdBreakMonitor newInstance(CoroutineScopeProvider coroutineScopeProvider, EventEmitter3 eventEmitter3, AdsManagerProvider adsManagerProvider) {
        return new ImaAdBreakMonitor(coroutineScopeProvider, eventEmitter3, adsManagerProvider);
    }
}
