/*
 * Dagger factory that builds a VolumeSynchronizer from a coroutine scope provider, a state store
 * and a player adapter. get asks each provider for its value on every call, casts it, and hands
 * the three values to newInstance. newInstance calls the constructor in that same order, so each
 * get yields a new synchronizer.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.state.StateStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerAdapterFactory implements Factory {
    /**
     * This is a Dagger provider whose value is a CoroutineScopeProvider, not a coroutine scope;
     * get casts it to that type.
     */
    private final Provider coroutineScopeProviderProvider;
    private final Provider stateStoreProvider;
    private final Provider playerAdapterProvider;

    /**
     * Private, so instances come only from create.
     */
    private PlayerAdapterFactory(Provider coroutineScopeProviderProvider, Provider stateStoreProvider, Provider playerAdapterProvider) {
        this.coroutineScopeProviderProvider = coroutineScopeProviderProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.playerAdapterProvider = playerAdapterProvider;
    }

    @Override
    public VolumeSynchronizer get() {
        return newInstance((CoroutineScopeProvider) this.coroutineScopeProviderProvider.get(), (StateStore) this.stateStoreProvider.get(), (PlayerAdapter) this.playerAdapterProvider.get());
    }

    public static PlayerAdapterFactory create(Provider coroutineScopeProviderProvider, Provider stateStoreProvider, Provider playerAdapterProvider) {
        return new PlayerAdapterFactory(coroutineScopeProviderProvider, stateStoreProvider, playerAdapterProvider);
    }

    /**
     * Constructs the synchronizer directly from already resolved dependencies.
     */
    public static VolumeSynchronizer newInstance(CoroutineScopeProvider coroutineScopeProvider, StateStore stateStore, PlayerAdapter playerAdapter) {
        return new VolumeSynchronizer(coroutineScopeProvider, stateStore, playerAdapter);
    }
}
