/*
 * Turns a list of subtitle tracks into pairs of Format and media source, keeping input order for
 * the tracks that pass. A track passes only when it is a text track with a non-empty url, a mime
 * type can be found for it, a text renderer handles its Format and the parser factory supports it.
 * The generateMediaSourceTree flag decides whether the source comes from the progressive subtitle
 * factory or from the BitmovinDataSourceFactory; both get the given load error policy.
 */
package com.bitmovin.player.core.source2

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.extractor.text.SubtitleParser

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.media.TrackType
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.deficiency.DeficiencyService
import com.bitmovin.player.core.exoplayer.BitmovinLoadErrorHandlingPolicy
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper

internal class SubtitleSourceResolver(
    private val deficiencyService: DeficiencyService,
    private val exoPlayer: ExoPlayerWrapper,
    private val subtitleMediaSourceFactoryProvider: SubtitleMediaSourceFactoryProvider,
) : SubtitleSourceFactory {
    // Subtitles that can not be played are reported as a warning and skipped
    @Throws(ExoPlaybackException::class)
    override fun createSubtitleSources(
        tracks: List<SubtitleTrack>,
        dataSourceFactory: DataSource.Factory,
        subtitleParserFactory: SubtitleParser.Factory,
        generateMediaSourceTree: Boolean,
        bitmovinLoadErrorHandlingPolicy: BitmovinLoadErrorHandlingPolicy,
    ): List<Pair<Format, BaseMediaSource>> = tracks.mapNotNull { subtitle ->
        subtitle.takeIf { it.type == TrackType.Text && !it.url.isNullOrEmpty() }
            ?.let {
                // Tracks that fail the type or url test never reach this point, so they drop out
                // without any warning.
                val subtitleConfiguration = subtitle.toSubtitleConfiguration()
                val subtitleFormat =
                    subtitleConfiguration?.toFormat()
                // A null format means no mime type was found, and such a track also goes to the
                // warning branch.
                if (subtitleFormat != null &&
                    hasTextRenderer(exoPlayer, subtitleFormat) &&
                    subtitleParserFactory.supportsFormat(subtitleFormat)
                ) {
                    // The !! calls below cannot fail, because subtitleFormat is non-null only when
                    // subtitleConfiguration was non-null.
                    val subtitleMediaSource = if (generateMediaSourceTree) {
                        subtitleMediaSourceFactoryProvider.createSubtitleMediaSourceFactory(
                            dataSourceFactory,
                            subtitleFormat,
                            subtitleParserFactory,
                        )
                            .setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)
                            .createMediaSource(MediaItem.fromUri(subtitleConfiguration!!.uri.toString()))
                    } else {
                        // This path passes the configuration itself together with C.TIME_UNSET,
                        // rather than a MediaItem.
                        subtitleMediaSourceFactoryProvider.createBitmovinDataSourceFactory(dataSourceFactory)
                            .setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)
                            .createMediaSource(subtitleConfiguration!!, C.TIME_UNSET)
                    }

                    subtitleFormat to subtitleMediaSource
                } else {
                    deficiencyService.reportWarning(SourceWarningCode.UnsupportedCodecOrFormat, subtitle.url)
                    null
                }
            }
    }
}
