/*
 * Builds a new PlayerTrackParametersProvider from a NetworkClient and a SourceProvider, each read
 * from its own injected Provider whenever get is called. create only stores the two providers, and
 * newInstance does the construction.
 */
package com.bitmovin.player.core.adaptation;

import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ControllerFactory implements Factory {
    private final Provider networkClientProvider, sourceProvider;
    
    private ControllerFactory(Provider provider, Provider provider2) {
        this.networkClientProvider = provider;
        this.sourceProvider = provider2;
    }
    
    @Override
    public PlayerTrackParametersProvider get() {
        // The first provider must yield the NetworkClient and the second the SourceProvider, or
        // these casts throw ClassCastException.
        return newInstance((NetworkClient) this.networkClientProvider.get(), (SourceProvider) this.sourceProvider.get());
    }
    
    public static ControllerFactory create(Provider provider, Provider provider2) {
        return new ControllerFactory(provider, provider2);
    }
    
    public static PlayerTrackParametersProvider newInstance(NetworkClient networkClient, SourceProvider sourceProvider) {
        return new PlayerTrackParametersProvider(networkClient, sourceProvider);
    }
}
