/*
 * Builds the two kinds of factory that subtitle sources are made from. One is a progressive
 * factory that parses the file with a subtitle extractor; the other is a BitmovinDataSourceFactory
 * wrapping the given data source factory. SubtitleSourceResolver picks between them.
 */
package com.bitmovin.player.core.source2

import androidx.media3.common.Format
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser

import com.bitmovin.player.core.exoplayer.source.BitmovinDataSourceFactory

/**
 * Creates the factories used to build subtitle media sources.
 */
internal class SubtitleMediaSourceFactoryProvider {
    fun createSubtitleMediaSourceFactory(
        dataSourceFactory: DataSource.Factory,
        subtitleFormat: Format,
        subtitleParserFactory: SubtitleParser.Factory,
    ): ProgressiveMediaSource.Factory {
        return ProgressiveMediaSource.Factory(
            dataSourceFactory,
            SingleExtractorsFactory {
                // Each extractor gets its own parser, created for the same subtitle format.
                SubtitleExtractor(subtitleParserFactory.create(subtitleFormat), subtitleFormat)
            },
        )
    }

    fun createBitmovinDataSourceFactory(
        dataSourceFactory: DataSource.Factory,
    ): BitmovinDataSourceFactory {
        return BitmovinDataSourceFactory(dataSourceFactory)
    }
}
