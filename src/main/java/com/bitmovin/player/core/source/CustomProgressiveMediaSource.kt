/*
 * Builds progressive media periods much as the base source does, but creates the data source
 * itself so a DataSourceFactory receives HttpRequestType.MediaProgressive, and returns a
 * RetryingProgressiveMediaPeriod instead of the base period type. Factory2 sets up the extractors
 * and hands the factory's stored settings to each new source.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.util.ReleasableExecutor
import androidx.media3.extractor.DefaultExtractorsFactory
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource.DataSourceFactory
import com.google.common.base.Supplier

/**
 * Progressive media source that passes [HttpRequestType.MediaProgressive] to the data source creation
 * when the data source factory is a [DataSourceFactory].
 */
internal class CustomProgressiveMediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    progressiveMediaExtractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadableLoadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
    singleTrackId: Int,
    singleTrackFormat: Format?,
    downloadExecutorSupplier: Supplier<ReleasableExecutor>?
) : ProgressiveMediaSource(
    mediaItem,
    dataSourceFactory,
    progressiveMediaExtractorFactory,
    drmSessionManager,
    loadableLoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes,
    singleTrackId,
    singleTrackFormat,
    downloadExecutorSupplier
) {

    override fun createPeriod(
        id: MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long
    ): MediaPeriod {
        // Binding the inherited factory to a local value lets the `is` check smart-cast it to
        // DataSourceFactory.
        val dataSource = when (val dataSourceFactory = dataSourceFactory) {
            is DataSourceFactory -> {
                // Tags the request as progressive media, so the data source can tell these loads
                // apart.
                dataSourceFactory.createDataSource(HttpRequestType.MediaProgressive)
            }

            else -> {
                // Other factories get no request type, and a null data source throws here.
                dataSourceFactory.createDataSource()!!
            }
        }

        // The listener is attached before the period is built, so it sees transfers from the
        // period's loads. Nothing is attached when no listener is set.
        transferListener?.let {
            dataSource.addTransferListener(it)
        }
        // Reads the configuration once, so the URI, cache key and image duration all come from the
        // same value.
        val localConfiguration = localConfiguration
        // The image duration is converted from milliseconds to microseconds, for example 5000 ms
        // becomes 5,000,000 µs. This source is passed in so the period can report back to it.
        val retryingProgressiveMediaPeriod = RetryingProgressiveMediaPeriod(
            localConfiguration.uri,
            dataSource,
            progressiveMediaExtractorFactory.createProgressiveMediaExtractor(playerId),
            drmSessionManager,
            createDrmEventDispatcher(id),
            loadableLoadErrorHandlingPolicy,
            createEventDispatcher(id),
            this,
            allocator,
            localConfiguration.customCacheKey,
            continueLoadingCheckIntervalBytes,
            singleTrackId,
            singleTrackFormat,
            Util.msToUs(localConfiguration.imageDurationMs),
            downloadExecutorSupplier?.get()
        )

        return retryingProgressiveMediaPeriod
    }

    /**
     * Turns constant bitrate seeking on or off in the extractors from the tweaks config flag.
     * Every media source it creates is a CustomProgressiveMediaSource.
     */
    class Factory2(dataSourceFactory: DataSource.Factory, playerConfig: PlayerConfig) : Factory(
        dataSourceFactory,
        // Constant bitrate seeking is only enabled through the tweaks config.
        DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(
            playerConfig.tweaksConfig.constantBitrateSeekingEnabled
        )
    ) {
        /**
         * The DRM session manager is looked up for each media item, so items can use different
         * managers.
         */
        override fun createMediaSource(mediaItem: MediaItem): ProgressiveMediaSource {
            return CustomProgressiveMediaSource(
                mediaItem,
                dataSourceFactory,
                progressiveMediaExtractorFactory,
                drmSessionManagerProvider.get(mediaItem),
                loadErrorHandlingPolicy,
                continueLoadingCheckIntervalBytes,
                singleTrackId,
                singleTrackFormat,
                downloadExecutorSupplier
            )
        }
    }
}
