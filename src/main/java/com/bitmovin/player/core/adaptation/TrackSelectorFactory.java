/*
 * Builds a new AdAwareTrackSelector from a Context, an ExoTrackSelection.Factory and a
 * PlayerConfig, reading each from its own injected Provider on every get call. create only stores
 * the providers, and newInstance does the construction.
 */
package com.bitmovin.player.core.adaptation;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import com.bitmovin.player.api.PlayerConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackSelectorFactory implements Factory {
    private final Provider contextProvider, trackFactoryProvider, configProvider;
    
    private TrackSelectorFactory(Provider provider, Provider provider2, Provider provider3) {
        this.contextProvider = provider;
        this.trackFactoryProvider = provider2;
        this.configProvider = provider3;
    }
    
    @Override
    public AdAwareTrackSelector get() {
        // Providers are cast in constructor order: context first, track factory second, config
        // third. A mismatch fails with ClassCastException here, not at create.
        return newInstance((Context) this.contextProvider.get(), (ExoTrackSelection.Factory) this.trackFactoryProvider.get(), (PlayerConfig) this.configProvider.get());
    }
    
    public static TrackSelectorFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new TrackSelectorFactory(provider, provider2, provider3);
    }
    
    public static AdAwareTrackSelector newInstance(Context context, ExoTrackSelection.Factory factory, PlayerConfig playerConfig) {
        return new AdAwareTrackSelector(context, factory, playerConfig);
    }
}
