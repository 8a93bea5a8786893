/*
 * Creates PlayerSession objects from four providers. get reads a PlayerConfig, a String, a
 * SourceProvider and a PlayerController in that order and passes them to newInstance, which
 * constructs a new session on each call. The String comes from a provider of raw type, so any
 * non-String value fails with a ClassCastException when get runs.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.control.PlayerController;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerSessionFactory implements Factory {
    /**
     * Each provider's position fixes which constructor argument it supplies.
     */
    private final Provider configProvider;
    private final Provider sessionIdProvider;
    private final Provider eventProvider;
    private final Provider controllerProvider;

    private PlayerSessionFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.configProvider = provider;
        this.sessionIdProvider = provider2;
        this.eventProvider = provider3;
        this.controllerProvider = provider4;
    }

    @Override
    public PlayerSession get() {
        return newInstance((PlayerConfig) this.configProvider.get(), (String) this.sessionIdProvider.get(), (SourceProvider) this.eventProvider.get(), (PlayerController) this.controllerProvider.get());
    }

    public static PlayerSessionFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new PlayerSessionFactory(provider, provider2, provider3, provider4);
    }

    /**
     * str is passed through unchanged as the session's second constructor argument.
     */
    public static PlayerSession newInstance(PlayerConfig playerConfig, String str, SourceProvider sourceProvider, PlayerController playerController) {
        return new PlayerSession(playerConfig, str, sourceProvider, playerController);
    }
}
