/*
 * Injection factory that builds an InterstitialEventForwarder around a PlayerAdapter. create
 * stores the provider, and each get resolves it and constructs a new forwarder through
 * newInstance.
 */
package com.bitmovin.player.core.hlsads;

import com.bitmovin.player.core.ads.PlayerAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterstitialFactory implements Factory<InterstitialEventForwarder> {
    private final Provider<PlayerAdapter> playlistProvider;

    private InterstitialFactory(Provider<PlayerAdapter> playlistProvider) {
        this.playlistProvider = playlistProvider;
    }

    @Override
    public InterstitialEventForwarder get() {
        // The provider is read on every call, so each forwarder gets whatever adapter the provider
        // returns at that moment.
        return newInstance(this.playlistProvider.get());
    }

    public static InterstitialFactory create(Provider<PlayerAdapter> provider) {
        return new InterstitialFactory(provider);
    }

    public static InterstitialEventForwarder newInstance(PlayerAdapter playerAdapter) {
        return new InterstitialEventForwarder(playerAdapter);
    }
}
