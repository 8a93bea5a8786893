/*
 * Dagger factory that builds a SubtitleSourceResolver from a source event emitter, the ExoPlayer
 * wrapper and a subtitle media source factory provider. It resolves them on each get().
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.player.core.deficiency.SourceEventEmitter;
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProcessorFactory implements Factory<SubtitleSourceResolver> {
  /**
   * Supplies the SourceEventEmitter from the deficiency package.
   */
  private final Provider<SourceEventEmitter> dataProvider;

  /**
   * Supplies the ExoPlayerWrapper, despite the field name.
   */
  private final Provider<ExoPlayerWrapper> adProvider;

  /**
   * Supplies SubtitleMediaSourceFactoryProvider, the type that TrackerFactory in this package
   * creates.
   */
  private final Provider<SubtitleMediaSourceFactoryProvider> holderProvider;

  private ProcessorFactory(Provider<SourceEventEmitter> dataProvider,
      Provider<ExoPlayerWrapper> adProvider,
      Provider<SubtitleMediaSourceFactoryProvider> holderProvider) {
    this.dataProvider = dataProvider;
    this.adProvider = adProvider;
    this.holderProvider = holderProvider;
  }

  /**
   * Each call constructs a new SubtitleSourceResolver with freshly resolved dependencies.
   */
  @Override
  public SubtitleSourceResolver get() {
    return newInstance(dataProvider.get(), adProvider.get(), holderProvider.get());
  }

  public static ProcessorFactory create(Provider<SourceEventEmitter> dataProvider,
      Provider<ExoPlayerWrapper> adProvider,
      Provider<SubtitleMediaSourceFactoryProvider> holderProvider) {
    return new ProcessorFactory(dataProvider, adProvider, holderProvider);
  }

  /**
   * Passes emitter, wrapper and holder positionally, in constructor order.
   */
  public static SubtitleSourceResolver newInstance(SourceEventEmitter dataProvider,
      ExoPlayerWrapper adProvider, SubtitleMediaSourceFactoryProvider holderProvider) {
    return new SubtitleSourceResolver(dataProvider, adProvider, holderProvider);
  }
}
