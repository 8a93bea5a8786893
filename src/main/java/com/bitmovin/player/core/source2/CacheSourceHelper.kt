/*
 * Wraps a DataSourceFactoryHolder's factories in media3 CacheDataSource factories and maps source
 * types to manifest request types. applyCache picks the cache from the config. An
 * OfflineSourceConfig gets the cache that OfflineCacheProvider returns for its cacheDirectory,
 * with cache writes left on and cache keys taken from its resource identifier callback. Any other
 * config uses the optional player-wide cache with writes turned off, or leaves the holder
 * untouched when that cache is null. The holder is changed in place, so a second call wraps the
 * cache factories in another cache layer.
 */
package com.bitmovin.player.core.source2

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.download.OfflineCacheProvider
import com.bitmovin.player.core.offline.ResourceIdentifierMapper

internal object CacheSourceHelper {

    fun applyCache(
        factoryHolder: DataSourceFactoryHolder,
        config: SourceConfig,
        cache: Cache?,
        context: Context,
    ) {
        configureCache(
            factoryHolder = factoryHolder,
            cacheConfig = config,
            exoPlayerCache = cache,
            context = context,
        )
    }

    /**
     * HLS maps to the master-playlist type because variant playlists are fetched through their own
     * factory; Progressive and any other type give Unknown.
     */
    fun getRequestType(config: SourceConfig): HttpRequestType {
        return when (config.type) {
            SourceType.Dash -> HttpRequestType.ManifestDash
            SourceType.Hls -> HttpRequestType.ManifestHlsMaster
            SourceType.Smooth -> HttpRequestType.ManifestSmooth
            else -> HttpRequestType.Unknown
        }
    }

    private fun configureCache(
        factoryHolder: DataSourceFactoryHolder,
        cacheConfig: SourceConfig,
        exoPlayerCache: Cache?,
        context: Context,
    ) {
        // The type check comes first, so an offline source never uses the player-wide cache even
        // when one is configured.
        when (cacheConfig) {
            is OfflineSourceConfig -> {
                val offlineCache = OfflineCacheProvider.getCache(cacheConfig.cacheDirectory, context)
                factoryHolder.applyCache(
                    cache = offlineCache,
                    resourceIdentifierCallback = cacheConfig.resourceIdentifierCallback,
                    isPlaybackCache = false,
                )
            }
            else -> exoPlayerCache?.let {
                factoryHolder.applyCache(
                    cache = it,
                    resourceIdentifierCallback = null,
                    isPlaybackCache = true,
                )
            }
        }
    }

    private fun DataSourceFactoryHolder.applyCache(
        cache: Cache,
        resourceIdentifierCallback: ResourceIdentifierCallback?,
        isPlaybackCache: Boolean,
    ) {
        // Each factory becomes a cache factory whose upstream is the previous factory; a null
        // variant factory, as for non-HLS sources, stays null.
        manifestDataSourceFactory = manifestDataSourceFactory.createCacheDataSource(
            cache = cache,
            resourceIdentifierCallback = resourceIdentifierCallback,
            isPlaybackCache = isPlaybackCache,
        )
        variantDataSourceFactory = variantDataSourceFactory?.createCacheDataSource(
            cache = cache,
            resourceIdentifierCallback = resourceIdentifierCallback,
            isPlaybackCache = isPlaybackCache,
        )
        dataDataSourceFactory = dataDataSourceFactory.createCacheDataSource(
            cache = cache,
            resourceIdentifierCallback = resourceIdentifierCallback,
            isPlaybackCache = isPlaybackCache,
        )
    }

    fun DataSource.Factory.createCacheDataSource(
        cache: Cache,
        resourceIdentifierCallback: ResourceIdentifierCallback?,
        isPlaybackCache: Boolean,
    ): CacheDataSource.Factory {
        return CacheDataSource.Factory().apply {
            setCache(cache)
            setUpstreamDataSourceFactory(this@createCacheDataSource)
            // A null write sink factory makes the CacheDataSource read-only, so the playback cache
            // serves hits but does not store data fetched on a miss.
            if (isPlaybackCache) {
                setCacheWriteDataSinkFactory(null)
            }
            // Without a callback the CacheDataSource.Factory keeps its default cache key factory.
            resourceIdentifierCallback?.let { callback ->
                ResourceIdentifierMapper.createCacheKeyFunction(callback).let { cacheKeyFunction ->
                    setCacheKeyFactory(cacheKeyFunction::invoke)
                }
            }
        }
    }
}
