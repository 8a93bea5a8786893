/*
 * Supplies SubtitleTrackSource objects. create stores three providers, and each get resolves a
 * PlayerStore, a CoroutineScopeProvider and a SubtitleTrackController from them in that order.
 * newInstance then constructs a new source from these values.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubtitleTrackFactory implements Factory {
    /**
     * The providers are consumed by position, in the constructor's parameter order.
     */
    private final Provider sourceProvider;
    private final Provider contextProvider;
    private final Provider controllerProvider;

    private SubtitleTrackFactory(Provider provider, Provider provider2, Provider provider3) {
        this.sourceProvider = provider;
        this.contextProvider = provider2;
        this.controllerProvider = provider3;
    }

    @Override
    public SubtitleTrackSource get() {
        // Each call resolves all three providers again, so the result reflects whatever they
        // return at that moment.
        return newInstance((PlayerStore) this.sourceProvider.get(), (CoroutineScopeProvider) this.contextProvider.get(), (SubtitleTrackController) this.controllerProvider.get());
    }

    public static SubtitleTrackFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new SubtitleTrackFactory(provider, provider2, provider3);
    }

    public static SubtitleTrackSource newInstance(PlayerStore playerStore, CoroutineScopeProvider coroutineScopeProvider, SubtitleTrackController subtitleTrackController) {
        return new SubtitleTrackSource(playerStore, coroutineScopeProvider, subtitleTrackController);
    }
}
