/*
 * Mutable holder of the manifest, media and optional HLS variant-playlist factories, which
 * CacheSourceHelper swaps in place.
 */
package com.bitmovin.player.core.source2

import androidx.media3.datasource.DataSource

internal data class DataSourceFactoryHolder(
    var manifestDataSourceFactory: DataSource.Factory,
    var dataDataSourceFactory: DataSource.Factory,
    var variantDataSourceFactory: DataSource.Factory?,
)
