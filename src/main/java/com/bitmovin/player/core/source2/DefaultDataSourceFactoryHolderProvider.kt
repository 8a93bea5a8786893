/*
 * Builds the DataSourceFactoryHolder for one source. The manifest factory is tagged with the
 * request type for the source's type and the data factory is tagged Unknown; only HLS gets a
 * variant-playlist factory. All of them share one warning emitter and one download-finished
 * callback, which report through the source's event emitter. Caching is applied last, so any cache
 * that CacheSourceHelper chooses wraps the factories built here.
 */
package com.bitmovin.player.core.source2

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.datasource.DataSourceFactoryProvider
import com.bitmovin.player.core.deficiency.WarningEmitterFactory
import com.bitmovin.player.core.playback.PlayerSource

internal class DefaultDataSourceFactoryHolderProvider(
    private val context: Context,
    private val playerConfig: PlayerConfig,
    private val dataSourceFactoryProvider: DataSourceFactoryProvider,
) : SourceFactory {
    override fun createSource(source: PlayerSource): DataSourceFactoryHolder {
        // Warnings raised while loading reach listeners as SourceEvent.Warning on this source's
        // emitter.
        val warningEmitter = WarningEmitterFactory.createWarningEmitter { code, message ->
            source.eventEmitter.emit(SourceEvent.Warning(code, message))
        }
        val sourceDownloadFinishedCallback = DownloadEvents.sourceDownloadFinishedCallback(source.eventEmitter)
        val manifestDataSourceFactory = dataSourceFactoryProvider.createDataSourceFactory(
            CacheSourceHelper.getRequestType(source.config),
            source.config.networkConfig.engine,
            warningEmitter,
            sourceDownloadFinishedCallback,
        )

        val dataDataSourceFactory = dataSourceFactoryProvider.createDataSourceFactory(
            HttpRequestType.Unknown,
            source.config.networkConfig.engine,
            warningEmitter,
            sourceDownloadFinishedCallback,
        )

        // Only HLS gets a variant factory; it stays null for other types, and the HLS playlist
        // tracker needs it to be set.
        val variantDataSourceFactory = when (source.config.type) {
            SourceType.Hls -> dataSourceFactoryProvider.createDataSourceFactory(
                HttpRequestType.ManifestHlsVariant,
                source.config.networkConfig.engine,
                warningEmitter,
                sourceDownloadFinishedCallback,
            )
            else -> null
        }
        // May be null, in which case a non-offline source gets no cache layer.
        val exoPlayerCache = playerConfig.tweaksConfig.exoPlayerCache

        return DataSourceFactoryHolder(
            manifestDataSourceFactory = manifestDataSourceFactory,
            dataDataSourceFactory = dataDataSourceFactory,
            variantDataSourceFactory = variantDataSourceFactory,
        ).apply {
            CacheSourceHelper.applyCache(
                factoryHolder = this,
                config = source.config,
                cache = exoPlayerCache,
                context = context,
            )
        }
    }
}
