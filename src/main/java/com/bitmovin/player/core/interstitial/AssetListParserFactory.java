/*
 * Injection factory for HlsAssetListLoader, built from a DataSourceFactoryProvider and an
 * EventEmitter3. get resolves both providers and passes them to newInstance, which constructs a
 * new loader on every call.
 */
package com.bitmovin.player.core.interstitial;

import com.bitmovin.player.core.event.EventEmitter3;
import com.bitmovin.player.core.datasource.DataSourceFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetListParserFactory implements Factory<HlsAssetListLoader> {
    private final Provider<DataSourceFactoryProvider> sourceProvider;
    private final Provider<EventEmitter3> listenerProvider;

    private AssetListParserFactory(Provider<DataSourceFactoryProvider> sourceProvider, Provider<EventEmitter3> listenerProvider) {
        this.sourceProvider = sourceProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public HlsAssetListLoader get() {
        return newInstance(this.sourceProvider.get(), this.listenerProvider.get());
    }

    public static AssetListParserFactory create(Provider<DataSourceFactoryProvider> provider, Provider<EventEmitter3> provider2) {
        // Only stores the providers; neither is resolved until get is called, so creating the
        // factory does no dependency work.
        return new AssetListParserFactory(provider, provider2);
    }

    public static HlsAssetListLoader newInstance(DataSourceFactoryProvider dataSourceFactoryProvider, EventEmitter3 eventEmitter3) {
        return new HlsAssetListLoader(dataSourceFactoryProvider, eventEmitter3);
    }
}
