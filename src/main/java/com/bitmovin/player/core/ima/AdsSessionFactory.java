/*
 * Dagger factory for AdsPlaybackController, built from the player store, a coroutine scope
 * provider and the player config.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsSessionFactory implements Factory<AdsPlaybackController> {
    /**
     * sessionProvider supplies the PlayerStore and eventsProvider the CoroutineScopeProvider;
     * newInstance takes them in that order, followed by the config.
     */
    private final Provider<PlayerStore> sessionProvider;
    private final Provider<CoroutineScopeProvider> eventsProvider;
    private final Provider<PlayerConfig> configProvider;

    private AdsSessionFactory(Provider<PlayerStore> provider, Provider<CoroutineScopeProvider> provider2, Provider<PlayerConfig> provider3) {
        this.sessionProvider = provider;
        this.eventsProvider = provider2;
        this.configProvider = provider3;
    }

    @Override
    public AdsPlaybackController get() {
        // Each call resolves all three providers and constructs a new controller; create only
        // wraps the providers and builds nothing yet.
        return newInstance(this.sessionProvider.get(), this.eventsProvider.get(), this.configProvider.get());
    }

    public static AdsSessionFactory create(Provider<PlayerStore> provider, Provider<CoroutineScopeProvider> provider2, Provider<PlayerConfig> provider3) {
        return new AdsSessionFactory(provider, provider2, provider3);
    }

    public static AdsPlaybackController newInstance(PlayerStore playerStore, CoroutineScopeProvider coroutineScopeProvider, PlayerConfig playerConfig) {
        return new AdsPlaybackController(playerStore, coroutineScopeProvider, playerConfig);
    }
}
