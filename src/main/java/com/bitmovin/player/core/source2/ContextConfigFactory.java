/*
 * Dagger factory that builds a DefaultDataSourceFactoryHolderProvider from the Android context,
 * the player config and a data source factory provider. It resolves all three each time get()
 * runs.
 */
package com.bitmovin.player.core.source2;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.datasource.DataSourceFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextConfigFactory implements Factory<DefaultDataSourceFactoryHolderProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayerConfig> configProvider;

  /**
   * Supplies the DataSourceFactoryProvider, despite the field name.
   */
  private final Provider<DataSourceFactoryProvider> analyticsProvider;

  private ContextConfigFactory(Provider<Context> contextProvider,
      Provider<PlayerConfig> configProvider,
      Provider<DataSourceFactoryProvider> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call returns a new holder provider, not a shared one.
   */
  @Override
  public DefaultDataSourceFactoryHolderProvider get() {
    return newInstance(contextProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  public static ContextConfigFactory create(Provider<Context> contextProvider,
      Provider<PlayerConfig> configProvider, Provider<DataSourceFactoryProvider> analyticsProvider) {
    return new ContextConfigFactory(contextProvider, configProvider, analyticsProvider);
  }

  /**
   * Unlike the fields, these parameter names match their types. The order context, config,
   * provider must match the constructor.
   */
  public static DefaultDataSourceFactoryHolderProvider newInstance(Context context,
      PlayerConfig config, DataSourceFactoryProvider dataSourceFactoryProvider) {
    return new DefaultDataSourceFactoryHolderProvider(context, config, dataSourceFactoryProvider);
  }
}
