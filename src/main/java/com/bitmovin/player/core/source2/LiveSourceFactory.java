/*
 * Dagger factory that builds a DefaultMediaSourceFactoryProvider from six dependencies. These are
 * a config service, the source live config, a DASH time delegate, a loader factory, a DASH base
 * URL exclusion list and a source event emitter. Each get() resolves all of them and constructs a
 * new provider.
 */
package com.bitmovin.player.core.source2;

import androidx.media3.exoplayer.dash.BaseUrlExclusionList;

import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.core.event.SourceEventEmitter;
import com.bitmovin.player.core.dash.source.DashTimeDelegate;
import com.bitmovin.player.core.playback.ConfigService2;
import com.bitmovin.player.core.source.LoaderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveSourceFactory implements Factory<DefaultMediaSourceFactoryProvider> {
  /**
   * Supplies ConfigService2, despite the field name.
   */
  private final Provider<ConfigService2> sourceProvider;

  private final Provider<SourceLiveConfig> liveConfigProvider;

  /**
   * Supplies the DashTimeDelegate, despite the field name.
   */
  private final Provider<DashTimeDelegate> drmProvider;

  private final Provider<LoaderFactory> loaderProvider;

  /**
   * The media3 list of DASH base URLs to avoid is handed straight to the new provider.
   */
  private final Provider<BaseUrlExclusionList> exclusionListProvider;

  /**
   * Supplies the SourceEventEmitter from the event package, despite the field name.
   */
  private final Provider<SourceEventEmitter> trackerProvider;

  private LiveSourceFactory(Provider<ConfigService2> sourceProvider,
      Provider<SourceLiveConfig> liveConfigProvider, Provider<DashTimeDelegate> drmProvider,
      Provider<LoaderFactory> loaderProvider,
      Provider<BaseUrlExclusionList> exclusionListProvider,
      Provider<SourceEventEmitter> trackerProvider) {
    this.sourceProvider = sourceProvider;
    this.liveConfigProvider = liveConfigProvider;
    this.drmProvider = drmProvider;
    this.loaderProvider = loaderProvider;
    this.exclusionListProvider = exclusionListProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Dependencies are looked up at call time, so whichever binding the providers return at that
   * moment is used.
   */
  @Override
  public DefaultMediaSourceFactoryProvider get() {
    return newInstance(sourceProvider.get(), liveConfigProvider.get(), drmProvider.get(), loaderProvider.get(), exclusionListProvider.get(), trackerProvider.get());
  }

  public static LiveSourceFactory create(Provider<ConfigService2> sourceProvider,
      Provider<SourceLiveConfig> liveConfigProvider, Provider<DashTimeDelegate> drmProvider,
      Provider<LoaderFactory> loaderProvider,
      Provider<BaseUrlExclusionList> exclusionListProvider,
      Provider<SourceEventEmitter> trackerProvider) {
    return new LiveSourceFactory(sourceProvider, liveConfigProvider, drmProvider, loaderProvider, exclusionListProvider, trackerProvider);
  }

  /**
   * Positional pass-through to the DefaultMediaSourceFactoryProvider constructor, in the same
   * order as the fields.
   */
  public static DefaultMediaSourceFactoryProvider newInstance(ConfigService2 sourceProvider,
      SourceLiveConfig liveConfig, DashTimeDelegate drmProvider, LoaderFactory loaderProvider,
      BaseUrlExclusionList exclusionListProvider, SourceEventEmitter trackerProvider) {
    return new DefaultMediaSourceFactoryProvider(sourceProvider, liveConfig, drmProvider, loaderProvider, exclusionListProvider, trackerProvider);
  }
}
