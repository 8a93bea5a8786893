/*
 * Builds the load settings and the DASH and extractor media source factories, taking data source
 * factories from a DataSourceFactoryHolder. The DASH factory gets only the holder's manifest
 * factory next to its chunk source factory, while the extractor factory uses both the data and the
 * manifest factories.
 */
package com.bitmovin.player.core.source2

import com.bitmovin.player.core.dash.chunk.ChunkSourceFactory
import com.bitmovin.player.core.dash.source.BitmovinDashMediaSourceFactory
import com.bitmovin.player.core.smooth.ExtractorSourceFactory
import com.bitmovin.player.core.extractor.source.ExtractorMediaSourceFactory
import com.bitmovin.player.core.stream.LoadConfig

/**
 * Only the low-priority flag varies between calls; the priority value is fixed.
 */
fun createLoadConfig(
    useLowHttpRequestPriority: Boolean,
): LoadConfig {
    return LoadConfig(
        priority = 4,
        isLowPriority = useLowHttpRequestPriority,
    )
}

fun createChunkSourceProvider(
    factoryHolder: DataSourceFactoryHolder,
    chunkSourceFactory: ChunkSourceFactory,
): BitmovinDashMediaSourceFactory {
    return BitmovinDashMediaSourceFactory(chunkSourceFactory, factoryHolder.manifestDataSourceFactory)
}

fun createExtractorSourceFactory(
    factoryHolder: DataSourceFactoryHolder,
): ExtractorMediaSourceFactory {
    return ExtractorMediaSourceFactory(
        ExtractorSourceFactory(factoryHolder.dataDataSourceFactory),
        factoryHolder.manifestDataSourceFactory,
    )
}
