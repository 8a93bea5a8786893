/*
 * Builds a new SourceParametersResolver from the SourceProvider read from the injected Provider on
 * each get call. create stores the provider, and newInstance constructs directly from a
 * SourceProvider.
 */
package com.bitmovin.player.core.adaptation;

import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadControlFactory implements Factory {
    private final Provider sourceProvider;
    
    private LoadControlFactory(Provider provider) {
        this.sourceProvider = provider;
    }
    
    @Override
    public SourceParametersResolver get() {
        return newInstance((SourceProvider) this.sourceProvider.get());
    }
    
    public static LoadControlFactory create(Provider provider) {
        return new LoadControlFactory(provider);
    }
    
    public static SourceParametersResolver newInstance(SourceProvider sourceProvider) {
        return new SourceParametersResolver(sourceProvider);
    }
}
