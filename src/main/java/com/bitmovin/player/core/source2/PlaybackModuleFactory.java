/*
 * Dagger factory that builds a DefaultMediaSourceProvider from thirteen dependencies. Among them
 * are a String binding, the player config, an Android Handler and the source provider. Others are
 * a media source listener, the source, streaming and subtitle factory contracts, a download
 * quality translator, a load error handling policy, a subtitle parser factory, the event store and
 * the ExoPlayer wrapper. Most field names do not match the types they supply. Each get() resolves
 * every provider and passes the values positionally to a new DefaultMediaSourceProvider.
 */
package com.bitmovin.player.core.source2;

import android.os.Handler;

import androidx.media3.extractor.text.SubtitleParser;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.download.DownloadQualityTranslator;
import com.bitmovin.player.core.exoplayer.BitmovinLoadErrorHandlingPolicy;
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.source.MediaSourceListener;
import com.bitmovin.player.core.state.EventStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaybackModuleFactory implements Factory<DefaultMediaSourceProvider> {
  /**
   * Supplies a plain String binding; the field name says nothing more about it.
   */
  private final Provider<String> urlProvider;

  private final Provider<PlayerConfig> configProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Supplies the SourceProvider, despite the field name.
   */
  private final Provider<SourceProvider> eventProvider;

  /**
   * Supplies the MediaSourceListener, despite the field name.
   */
  private final Provider<MediaSourceListener> dataSourceProvider;

  private final Provider<SourceFactory> sourceFactoryProvider;

  /**
   * Supplies the StreamingFactories contract, which builds the DASH, HLS and SmoothStreaming
   * factories.
   */
  private final Provider<StreamingFactories> mediaSourceProvider;

  /**
   * Supplies the SubtitleSourceFactory, despite the field name.
   */
  private final Provider<SubtitleSourceFactory> trackProvider;

  /**
   * Supplies the DownloadQualityTranslator, despite the field name.
   */
  private final Provider<DownloadQualityTranslator> drmProvider;

  /**
   * Supplies the BitmovinLoadErrorHandlingPolicy, despite the field name.
   */
  private final Provider<BitmovinLoadErrorHandlingPolicy> rendererProvider;

  /**
   * Supplies the media3 SubtitleParser.Factory.
   */
  private final Provider<SubtitleParser.Factory> subtitleProvider;

  /**
   * Supplies the EventStore, despite the field name.
   */
  private final Provider<EventStore> subtitleParserProvider;

  /**
   * Supplies the ExoPlayerWrapper, despite the field name.
   */
  private final Provider<ExoPlayerWrapper> loaderProvider;

  private PlaybackModuleFactory(Provider<String> urlProvider, Provider<PlayerConfig> configProvider,
      Provider<Handler> handlerProvider, Provider<SourceProvider> eventProvider,
      Provider<MediaSourceListener> dataSourceProvider,
      Provider<SourceFactory> sourceFactoryProvider,
      Provider<StreamingFactories> mediaSourceProvider,
      Provider<SubtitleSourceFactory> trackProvider,
      Provider<DownloadQualityTranslator> drmProvider,
      Provider<BitmovinLoadErrorHandlingPolicy> rendererProvider,
      Provider<SubtitleParser.Factory> subtitleProvider,
      Provider<EventStore> subtitleParserProvider, Provider<ExoPlayerWrapper> loaderProvider) {
    this.urlProvider = urlProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
    this.eventProvider = eventProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.mediaSourceProvider = mediaSourceProvider;
    this.trackProvider = trackProvider;
    this.drmProvider = drmProvider;
    this.rendererProvider = rendererProvider;
    this.subtitleProvider = subtitleProvider;
    this.subtitleParserProvider = subtitleParserProvider;
    this.loaderProvider = loaderProvider;
  }

  /**
   * Resolves all thirteen providers on every call, so each call builds a new
   * DefaultMediaSourceProvider.
   */
  @Override
  public DefaultMediaSourceProvider get() {
    return newInstance(urlProvider.get(), configProvider.get(), handlerProvider.get(), eventProvider.get(), dataSourceProvider.get(), sourceFactoryProvider.get(), mediaSourceProvider.get(), trackProvider.get(), drmProvider.get(), rendererProvider.get(), subtitleProvider.get(), subtitleParserProvider.get(), loaderProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static PlaybackModuleFactory create(Provider<String> urlProvider,
      Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider,
      Provider<SourceProvider> eventProvider, Provider<MediaSourceListener> dataSourceProvider,
      Provider<SourceFactory> sourceFactoryProvider,
      Provider<StreamingFactories> mediaSourceProvider,
      Provider<SubtitleSourceFactory> trackProvider,
      Provider<DownloadQualityTranslator> drmProvider,
      Provider<BitmovinLoadErrorHandlingPolicy> rendererProvider,
      Provider<SubtitleParser.Factory> subtitleProvider,
      Provider<EventStore> subtitleParserProvider, Provider<ExoPlayerWrapper> loaderProvider) {
    return new PlaybackModuleFactory(urlProvider, configProvider, handlerProvider, eventProvider, dataSourceProvider, sourceFactoryProvider, mediaSourceProvider, trackProvider, drmProvider, rendererProvider, subtitleProvider, subtitleParserProvider, loaderProvider);
  }

  /**
   * Parameter order must match the DefaultMediaSourceProvider constructor exactly. Swapping two
   * arguments of compatible types, such as two factories, would compile but wire the wrong
   * dependency.
   */
  public static DefaultMediaSourceProvider newInstance(String urlProvider,
      PlayerConfig configProvider, Handler handlerProvider, SourceProvider eventProvider,
      MediaSourceListener dataSourceProvider, SourceFactory sourceFactoryProvider,
      StreamingFactories mediaSourceProvider, SubtitleSourceFactory trackProvider,
      DownloadQualityTranslator drmProvider, BitmovinLoadErrorHandlingPolicy rendererProvider,
      SubtitleParser.Factory subtitleProvider, EventStore subtitleParserProvider,
      ExoPlayerWrapper loaderProvider) {
    return new DefaultMediaSourceProvider(urlProvider, configProvider, handlerProvider, eventProvider, dataSourceProvider, sourceFactoryProvider, mediaSourceProvider, trackProvider, drmProvider, rendererProvider, subtitleProvider, subtitleParserProvider, loaderProvider);
  }
}
