/*
 * Creates the media3 media source factories for DASH, Smooth Streaming, HLS and progressive
 * sources from one DataSourceFactoryHolder. Manifests, HLS variant playlists and media data each
 * load through their own factory, which may be cached. The DASH, Smooth and HLS factories share
 * the same composite loader factory. Settings are read from ConfigService2 each time a factory is
 * created, and DASH parsing warnings go to the injected SourceEventEmitter as SourceEvent.Warning.
 */
package com.bitmovin.player.core.source2

import android.annotation.SuppressLint
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.core.dash.chunk.ChunkSourceFactory
import com.bitmovin.player.core.dash.source.DashTimeDelegate
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.stream.HlsDataSourceWrapper
import com.bitmovin.player.core.hls.media.HlsMediaSourceFactoryBuilder
import com.bitmovin.player.core.manifest.DashManifestParser
import com.bitmovin.player.core.media.DoubleEquality
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.parser.PlaylistParserFactory
import com.bitmovin.player.core.playback.ConfigService2
import com.bitmovin.player.core.playlist2.RetryingPlaylistTracker
import com.bitmovin.player.core.source.CustomProgressiveMediaSource
import com.bitmovin.player.core.source.LoaderFactory

@SuppressLint("UnsafeOptInUsageError")
internal class DefaultMediaSourceFactoryProvider(
    private val configService: ConfigService2,
    private val liveConfig: SourceLiveConfig,
    private val bitmovinDashMediaSourceTimeDelegate: DashTimeDelegate,
    private val loaderFactory: LoaderFactory,
    private val baseUrlExclusionList: BaseUrlExclusionList,
    private val eventEmitter: SourceEventEmitter,
) : StreamingFactories {

    override fun createDashFactory(factoryHolder: DataSourceFactoryHolder): DashMediaSource.Factory {
        // The tweak is in seconds; a negative value is dropped as if unset, and the rest is
        // converted to whole milliseconds because the DASH factory takes an Int interval.
        val localDynamicDashWindowUpdateInterval =
            configService.getPlayerConfig().tweaksConfig.localDynamicDashWindowUpdateInterval
                ?.takeIf { it >= 0 }
                ?.let { TimeConverter.secondsToMillis(it).toInt() }

        return MediaSourceFactories.createDashFactory(
            factoryHolder,
            ChunkSourceFactory(factoryHolder.dataDataSourceFactory),
        ).apply {
            // A target latency selects the low-latency setup: default time sync is switched off
            // and time comes from the DashTimeDelegate instead. Without a target latency only the
            // interval is set. For example, with the tweak unset the window updates every 5000 ms,
            // against 100 ms with a target latency.
            liveConfig.targetLatency?.let {
                setDefaultTimeSyncEnabled(false)
                // With a target latency set, the default manifest update interval is much shorter
                setLocalDynamicWindowUpdateInterval(localDynamicDashWindowUpdateInterval ?: 100)
                setTimeDelegate(bitmovinDashMediaSourceTimeDelegate)
            } ?: run { setLocalDynamicWindowUpdateInterval(localDynamicDashWindowUpdateInterval ?: 5000) }
        }.also {
            // This is set after apply, so the parser, loader factory and exclusion list hold for
            // both live branches.
            it.setManifestParser(DashManifestParser { code, message ->
                eventEmitter.emit(SourceEvent.Warning(code, message))
            })
            it.setCompositeSequenceableLoaderFactory(loaderFactory)
            it.setBaseUrlExclusionList(baseUrlExclusionList)
        }
    }

    override fun createSsFactory(factoryHolder: DataSourceFactoryHolder): SsMediaSource.Factory {
        // Uses the extractor source factory helper; the live presentation delay is set only when
        // liveEdgeOffset is zero or more, so a negative offset keeps the factory's default.
        return MediaSourceFactories.createExtractorSourceFactory(factoryHolder)
            .setCompositeSequenceableLoaderFactory(loaderFactory).also {
                val liveEdgeOffset = configService.getPlayerConfig().liveConfig.liveEdgeOffset
                if (liveEdgeOffset >= 0) {
                    it.setLivePresentationDelayMs(DoubleEquality.toMilliseconds(liveEdgeOffset))
                }
            }
    }

    override fun createHlsFactory(factoryHolder: DataSourceFactoryHolder): HlsMediaSource.Factory {
        // Media segments load through the data factory wrapped in HlsDataSourceWrapper, while
        // playlists go through the tracker built below from the manifest and variant factories.
        return HlsMediaSourceFactoryBuilder(HlsDataSourceWrapper(factoryHolder.dataDataSourceFactory)).apply {
            setAssumeEmsgMetadataForChunklessPreparations(
                configService.getPlayerConfig().tweaksConfig.assumeEmsgMetadataForHlsChunklessPreparations,
            )
            setForceIncreasingSegmentIndex(configService.getPlayerConfig().tweaksConfig.forceIncreasingHlsSegmentIndex)
            setDoNotSwitchQualityOnParts(configService.getPlayerConfig().tweaksConfig.doNotSwitchQualityOnHlsParts)
        }.setExtractorFactory(
            MediaSourceFactories.createLoadConfig(
                configService.getPlayerConfig().tweaksConfig.useFiletypeExtractorFallbackForHls,
            ),
        ).setAllowChunklessPreparation(configService.getPlayerConfig().tweaksConfig.allowChunklessPreparationForHls)
            .setCompositeSequenceableLoaderFactory(loaderFactory)
            .setPlaylistTrackerFactory { hlsDataSourceFactory,
                loadErrorHandlingPolicy,
                playlistParserFactory,
                cmcdConfiguration,
                ->
                createPlaylistTracker(
                    factoryHolder,
                    hlsDataSourceFactory,
                    loadErrorHandlingPolicy,
                    playlistParserFactory,
                    cmcdConfiguration,
                )
            }
            .setPlaylistParserFactory(PlaylistParserFactory())
    }

    /**
     * Master playlists load through the manifest factory and media playlists through the variant
     * factory. The holder must come from an HLS source, since a null variant factory throws
     * NullPointerException here.
     */
    private fun createPlaylistTracker(
        factoryHolder: DataSourceFactoryHolder,
        hlsDataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: HlsPlaylistParserFactory,
        cmcdConfiguration: CmcdConfiguration?,
    ): HlsPlaylistTracker {
        return RetryingPlaylistTracker(
            DefaultHlsDataSourceFactory(factoryHolder.manifestDataSourceFactory),
            DefaultHlsDataSourceFactory(factoryHolder.variantDataSourceFactory!!),
            loadErrorHandlingPolicy,
            playlistParserFactory,
            cmcdConfiguration,
        )
    }

    /**
     * Progressive media loads from the data factory, so it shares whatever cache layer was applied
     * to media data.
     */
    override fun createDashEventFactory(
        factoryHolder: DataSourceFactoryHolder,
        playerConfig: PlayerConfig,
    ): CustomProgressiveMediaSource.Factory {
        return CustomProgressiveMediaSource.Factory(factoryHolder.dataDataSourceFactory, playerConfig)
    }
}
