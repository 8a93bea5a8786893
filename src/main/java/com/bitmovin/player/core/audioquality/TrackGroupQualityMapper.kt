/*
 * Implements AudioQualityTranslator by turning each format of a TrackGroup into an AudioQuality.
 * Formats rejected by MediaFormatFilter are dropped, and a MediaFiltered warning is emitted for
 * each one. Support per format comes from the caller's callback. The source config used for labels
 * is read once at construction and reused for every mapping.
 */
package com.bitmovin.player.core.audioquality

import androidx.media3.common.TrackGroup
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.deficiency.SourceEventEmitter
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quality.MediaFormatFilter
import com.bitmovin.player.core.quality.TrackSupportLevel
import com.bitmovin.player.core.source.formatsOf

/**
 * Service that provides central location to map an ExoPlayer [TrackGroup] to [AudioQuality] objects.
 */
internal class TrackGroupQualityMapper(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val mediaFormatFilter: MediaFormatFilter,
    private val deficiencyService: SourceEventEmitter,
) : AudioQualityTranslator {
    /**
     * Looked up once, so every later mapping uses the config this source had when the mapper was
     * built.
     */
    private val sourceConfig = sourceProvider.get(sourceId).let {
        it.config
    }

    override fun mapToAudioQualities(
        trackGroup: TrackGroup,
        getFormatSupport: (Int) -> TrackSupportLevel,
    ): List<AudioQuality> {
        // The same index is passed to getFormatSupport and to the filter. Output keeps the group's
        // order but skips filtered formats; with three formats and the middle one filtered, two
        // qualities come back.
        return trackGroup.formatsOf().mapIndexedNotNull { index, format ->
            val trackSupport = getFormatSupport(index)
            if (mediaFormatFilter.isFiltered(trackGroup, index, trackSupport.isSupported)) {
                reportFilteredQuality(deficiencyService, format!!)
                null
            } else {
                format!!.toAudioQuality(
                    sourceConfig,
                )
            }
        }
    }
}
