/*
 * Injection factory for InterstitialProcessor, built from a string, a scope provider, an event
 * store, an ExoPlayer wrapper, the player config and an InterstitialListener. create keeps the six
 * providers without resolving them. get resolves them in constructor order and passes the values
 * to newInstance, which constructs a new processor every time.
 */
package com.bitmovin.player.core.hlsads;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper;
import com.bitmovin.player.core.scope.ScopeProvider;
import com.bitmovin.player.core.state.EventStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterstitialsManagerFactory implements Factory<InterstitialProcessor> {
    /**
     * Each field feeds the constructor slot in the same position; match it to that slot by its
     * type parameter.
     */
    private final Provider<String> urlProvider;
    private final Provider<ScopeProvider> adapterProvider;
    private final Provider<EventStore> clockProvider;
    private final Provider<ExoPlayerWrapper> networkProvider;
    private final Provider<PlayerConfig> configProvider;
    private final Provider<InterstitialListener> listenerProvider;

    private InterstitialsManagerFactory(Provider<String> urlProvider, Provider<ScopeProvider> adapterProvider, Provider<EventStore> clockProvider, Provider<ExoPlayerWrapper> networkProvider, Provider<PlayerConfig> configProvider, Provider<InterstitialListener> listenerProvider) {
        this.urlProvider = urlProvider;
        this.adapterProvider = adapterProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public InterstitialProcessor get() {
        // Resolution happens here and not in create, so an exception thrown by a provider surfaces
        // from get.
        return newInstance(this.urlProvider.get(), this.adapterProvider.get(), this.clockProvider.get(), this.networkProvider.get(), this.configProvider.get(), this.listenerProvider.get());
    }

    public static InterstitialsManagerFactory create(Provider<String> provider, Provider<ScopeProvider> provider2, Provider<EventStore> provider3, Provider<ExoPlayerWrapper> provider4, Provider<PlayerConfig> provider5, Provider<InterstitialListener> provider6) {
        return new InterstitialsManagerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static InterstitialProcessor newInstance(String str, ScopeProvider scopeProvider, EventStore eventStore, ExoPlayerWrapper exoPlayerWrapper, PlayerConfig playerConfig, InterstitialListener interstitialListener) {
        // Values pass straight through, so this argument order must stay aligned with the
        // InterstitialProcessor constructor.
        return new InterstitialProcessor(str, scopeProvider, eventStore, exoPlayerWrapper, playerConfig, interstitialListener);
    }
}
