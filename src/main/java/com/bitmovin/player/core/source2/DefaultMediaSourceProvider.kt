/*
 * Builds the complete playable MediaSource for one source id. It fetches the PlayerSource, builds
 * its factory holder and picks a media source factory by source type. It then applies the shared
 * DRM, subtitle-parsing and load-error settings. Finally it wraps the result in a timeline source
 * and merges it with side-loaded subtitle sources. The source is looked up on every call, so each
 * MediaSource is built from the source's config at that time.
 */
package com.bitmovin.player.core.source2

import android.os.Handler
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.text.SubtitleParser
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.drm.DrmEventListener
import com.bitmovin.player.core.exoplayer.BitmovinLoadErrorHandlingPolicy
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback.resolveSourceLiveConfig
import com.bitmovin.player.core.quality.DownloadQualityTranslator
import com.bitmovin.player.core.source.MediaSourceListener
import com.bitmovin.player.core.state.EventStore
import com.bitmovin.player.core.state.PlayerEvents

internal class DefaultMediaSourceProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val sourceProvider: SourceProvider,
    private val mediaSourceListener: MediaSourceListener,
    private val dataSourceFactoryHolderProvider: SourceFactory,
    private val mediaSourceFactoryProvider: StreamingFactories,
    private val subtitleMediaSourceFactory: SubtitleSourceFactory,
    private val downloadQualityTranslator: DownloadQualityTranslator,
    private val bitmovinLoadErrorHandlingPolicy: BitmovinLoadErrorHandlingPolicy,
    private val subtitleParserFactory: SubtitleParser.Factory,
    private val store: EventStore,
    private val bitmovinExoPlayer: ExoPlayerWrapper,
) : DrmMediaSourceFactory {

    @Throws(ExoPlaybackException::class)
    override fun createMediaSource(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource {
        val source = sourceProvider.getSource(sourceId)
        val dataSourceFactoryHolder = dataSourceFactoryHolderProvider.createSource(source)

        val mediaSourceFactory = when (source.config.type) {
            SourceType.Dash -> mediaSourceFactoryProvider.createDashFactory(dataSourceFactoryHolder)
            SourceType.Hls -> mediaSourceFactoryProvider.createHlsFactory(dataSourceFactoryHolder)
            SourceType.Smooth -> mediaSourceFactoryProvider.createSsFactory(dataSourceFactoryHolder)
            SourceType.Progressive -> {
                val url = source.config.url
                if (url.startsWith("rtp://")) {
                    MediaSourceUtils.createRtpMediaSourceFactory(bitmovinExoPlayer)
                } else {
                    mediaSourceFactoryProvider.createDashEventFactory(
                        dataSourceFactoryHolder,
                        playerConfig,
                    )
                }
            }
        }.apply {
            // These settings are applied to whichever factory was chosen, so DRM, subtitle parsing
            // and load-error handling are the same for every source type.
            experimentalParseSubtitlesDuringExtraction(playerConfig.tweaksConfig.parseSubtitlesDuringExtraction)
            setDrmSessionManagerProvider(drmSessionManagerProvider)
            setSubtitleParserFactory(subtitleParserFactory)
            setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)
        }

        val mediaItem = MediaSourceUtils.createMediaItem(source, playerConfig)
        // Source-level live settings are resolved against the player-level ones. The resulting
        // target latency is reported to the store, and when it is null the timeline wrapper is
        // told not to create its providers.
        val liveConfig = resolveSourceLiveConfig(source.config.liveConfig, playerConfig.liveConfig)
        val videoMediaSource = mediaSourceFactory
            .createMediaSource(mediaItem)
            .also { store.dispatch(PlayerEvents.LiveLatencyEvent(sourceId, liveConfig.targetLatency)) }
            .apply {
                // Listeners are called on the main handler, so DRM events reach the source's
                // emitter and download events reach the quality translator on that thread.
                addDrmEventListener(mainHandler, DrmEventListener(source.eventEmitter))
                addEventListener(mainHandler, downloadQualityTranslator)
            }
            .let {
                MediaSourceUtils.createTimelineSource(
                    source = it,
                    listener = mediaSourceListener,
                    tweaksApplyTrackProviders = source.config.options,
                    doNotCreateTimelineSourceProviders = liveConfig.targetLatency == null,
                )
            }
        // Subtitle tracks load through the same data factory as media data, and so through the
        // same cache. Their formats are handed to the listener before merging, in the order the
        // factory returns them.
        val subtitleSources = subtitleMediaSourceFactory.createSubtitleSources(
            subtitleTracks = source.config.subtitleTracks,
            dataSourceFactory = dataSourceFactoryHolder.dataDataSourceFactory,
            extractorsFactory = subtitleParserFactory,
            parseSubtitlesDuringExtraction = playerConfig.tweaksConfig.parseSubtitlesDuringExtraction,
            bitmovinLoadErrorHandlingPolicy = bitmovinLoadErrorHandlingPolicy,
        ).also { sourcesWithTrackId -> mediaSourceListener.setSubtitleFormats(sourcesWithTrackId.map { it.first }) }
        // Only the media sources are merged; the track ids in the pairs are dropped here.
        return MediaSourceUtils.mergeMediaSources(videoMediaSource, subtitleSources.map { it.second })
    }
}
