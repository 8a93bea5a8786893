/*
 * Builds ThumbnailProviderImpl objects. get resolves a CoroutineScopeProvider, a PlayerStore and a
 * CastMessagingService from the three stored providers in that order. It passes them to
 * newInstance, which calls the constructor, so each get returns a fresh instance.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThumbnailProviderFactory implements Factory {
    /**
     * Position, not name, decides the argument: the first provider gives the scope provider, the
     * second the store and the third the cast messaging service.
     */
    private final Provider contextProvider;
    private final Provider sourceProvider;
    private final Provider configProvider;

    private ThumbnailProviderFactory(Provider provider, Provider provider2, Provider provider3) {
        this.contextProvider = provider;
        this.sourceProvider = provider2;
        this.configProvider = provider3;
    }

    @Override
    public ThumbnailProviderImpl get() {
        return newInstance((CoroutineScopeProvider) this.contextProvider.get(), (PlayerStore) this.sourceProvider.get(), (CastMessagingService) this.configProvider.get());
    }

    public static ThumbnailProviderFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ThumbnailProviderFactory(provider, provider2, provider3);
    }

    /**
     * Static route for building the implementation when the dependencies are already at hand.
     */
    public static ThumbnailProviderImpl newInstance(CoroutineScopeProvider coroutineScopeProvider, PlayerStore playerStore, CastMessagingService castMessagingService) {
        return new ThumbnailProviderImpl(coroutineScopeProvider, playerStore, castMessagingService);
    }
}
