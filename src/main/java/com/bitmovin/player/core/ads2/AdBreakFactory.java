/*
 * Dagger factory that builds a VastAdMapper from an ad event listener, a transfer-tracking
 * bandwidth meter and the player config. The field names do not match what they supply, so go by
 * the type parameters. Every get() resolves all three providers and constructs a fresh mapper
 * through newInstance.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.datasource.TransferTrackingBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdBreakFactory implements Factory<VastAdMapper> {
  /**
   * Supplies the AdEventListener, despite the field name.
   */
  private final Provider<AdEventListener> adProvider;

  /**
   * Supplies the TransferTrackingBandwidthMeter, despite the field name.
   */
  private final Provider<TransferTrackingBandwidthMeter> eventProvider;

  private final Provider<PlayerConfig> configProvider;

  private AdBreakFactory(Provider<AdEventListener> adProvider,
      Provider<TransferTrackingBandwidthMeter> eventProvider,
      Provider<PlayerConfig> configProvider) {
    this.adProvider = adProvider;
    this.eventProvider = eventProvider;
    this.configProvider = configProvider;
  }

  /**
   * Calls newInstance, which always uses new, so each call yields a distinct VastAdMapper.
   */
  @Override
  public VastAdMapper get() {
    return newInstance(adProvider.get(), eventProvider.get(), configProvider.get());
  }

  public static AdBreakFactory create(Provider<AdEventListener> adProvider,
      Provider<TransferTrackingBandwidthMeter> eventProvider,
      Provider<PlayerConfig> configProvider) {
    return new AdBreakFactory(adProvider, eventProvider, configProvider);
  }

  /**
   * The arguments go to the VastAdMapper constructor in the order listener, meter, config, so
   * reordering them here changes which dependency lands where.
   */
  public static VastAdMapper newInstance(AdEventListener adProvider,
      TransferTrackingBandwidthMeter eventProvider, PlayerConfig configProvider) {
    return new VastAdMapper(adProvider, eventProvider, configProvider);
  }
}
