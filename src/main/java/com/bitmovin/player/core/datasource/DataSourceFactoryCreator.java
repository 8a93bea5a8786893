/*
 * Dagger factory that builds a DataSourceFactories object from a context, the player config and a
 * TransferTrackingBandwidthMeter, each taken from its own Provider.
 */
package com.bitmovin.player.core.datasource;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** @noinspection MissingJavadoc*/
public final class DataSourceFactoryCreator implements Factory<DataSourceFactories> {
    private final Provider<Context> contextProvider;
    private final Provider<PlayerConfig> configProvider;
    /**
     * Supplies the TransferTrackingBandwidthMeter, which is the third argument to newInstance.
     */
    private final Provider<TransferTrackingBandwidthMeter> factoryProvider;

    private DataSourceFactoryCreator(Provider<Context> provider, Provider<PlayerConfig> provider2, Provider<TransferTrackingBandwidthMeter> provider3) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.factoryProvider = provider3;
    }

    /**
     * Each call asks all three providers again and returns a new DataSourceFactories, so nothing
     * is cached between calls.
     */
    @Override
    public DataSourceFactories get() {
        return newInstance(this.contextProvider.get(), this.configProvider.get(), this.factoryProvider.get());
    }

    public static DataSourceFactoryCreator create(Provider<Context> provider, Provider<PlayerConfig> provider2, Provider<TransferTrackingBandwidthMeter> provider3) {
        return new DataSourceFactoryCreator(provider, provider2, provider3);
    }

    /**
     * Builds the object directly from values that are already resolved, with no providers
     * involved.
     */
    public static DataSourceFactories newInstance(Context context, PlayerConfig playerConfig, TransferTrackingBandwidthMeter transferTrackingBandwidthMeter) {
        return new DataSourceFactories(context, playerConfig, transferTrackingBandwidthMeter);
    }
}
