/*
 * Builds a new VastMacroResolver from the VastMacroConfig read from the injected Provider each
 * time get is called. create wraps the provider, and newInstance constructs directly.
 */
package com.bitmovin.player.core.macro;

import com.bitmovin.player.core.ads2.VastMacroConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceFactory implements Factory {
    private final Provider dataSourceProvider;

    private ServiceFactory(Provider provider) {
        dataSourceProvider = provider;
    }

    @Override
    public VastMacroResolver get() {
        // The cast requires the provider to yield a VastMacroConfig.
        return newInstance((VastMacroConfig) dataSourceProvider.get());
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static VastMacroResolver newInstance(VastMacroConfig vastMacroConfig) {
        return new VastMacroResolver(vastMacroConfig);
    }
}
