/*
 * Produces MediaStream objects. create stores three providers, and each get resolves a
 * PlayerStore, a PlayerEventEmitter and an ExoPlayerWrapper from them in that order. newInstance
 * then calls the MediaStream constructor, so each get returns a new instance.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.core.deficiency.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaStreamFactory implements Factory {
    /**
     * The providers are positional: the first feeds the PlayerStore, the second the
     * PlayerEventEmitter and the third the ExoPlayerWrapper, whatever the field names suggest.
     */
    private final Provider sourceProvider;
    private final Provider cacheProvider;
    private final Provider optionsProvider;

    private MediaStreamFactory(Provider provider, Provider provider2, Provider provider3) {
        this.sourceProvider = provider;
        this.cacheProvider = provider2;
        this.optionsProvider = provider3;
    }

    @Override
    public MediaStream get() {
        return newInstance((PlayerStore) this.sourceProvider.get(), (PlayerEventEmitter) this.cacheProvider.get(), (ExoPlayerWrapper) this.optionsProvider.get());
    }

    public static MediaStreamFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new MediaStreamFactory(provider, provider2, provider3);
    }

    /**
     * Direct construction path for callers that already hold the dependencies.
     */
    public static MediaStream newInstance(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, ExoPlayerWrapper exoPlayerWrapper) {
        return new MediaStream(playerStore, playerEventEmitter, exoPlayerWrapper);
    }
}
