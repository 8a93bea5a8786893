/*
 * Supplies a new ConfigurableAdaptiveTrackSelection.ConfigurableTrackSelectionFactory built from
 * the PlayerConfig held by an injected Provider. get reads the provider on every call and hands
 * the result to newInstance, so each call yields a new factory.
 */
package com.bitmovin.player.core.adaptation;

import com.bitmovin.player.api.PlayerConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BufferConfigFactory implements Factory {
    private final Provider configProvider;

    private BufferConfigFactory(Provider provider) {
        this.configProvider = provider;
    }

    @Override
    public ConfigurableAdaptiveTrackSelection.ConfigurableTrackSelectionFactory get() {
        // The cast assumes the provider yields a PlayerConfig; anything else fails here with
        // ClassCastException.
        return newInstance((PlayerConfig) this.configProvider.get());
    }

    public static BufferConfigFactory create(Provider provider) {
        return new BufferConfigFactory(provider);
    }

    public static ConfigurableAdaptiveTrackSelection.ConfigurableTrackSelectionFactory newInstance(PlayerConfig playerConfig) {
        return new ConfigurableAdaptiveTrackSelection.ConfigurableTrackSelectionFactory(playerConfig);
    }
}
