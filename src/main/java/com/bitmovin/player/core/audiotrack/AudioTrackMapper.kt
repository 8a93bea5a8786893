/*
 * Builds player-facing AudioTrack objects from media3 track groups and emits a MediaFiltered
 * warning when a track is dropped from the source. createAudioTrack passes a track group, its id,
 * its default flag and its qualities through buildAudioTrack. That function takes language, label,
 * roles and associated language from the group's formats, then lets a configured audio labeler
 * replace the label.
 */
package com.bitmovin.player.core.audiotrack

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.deficiency.SourceEventEmitter
import com.bitmovin.player.core.media.associatedLanguage
import com.bitmovin.player.core.media.roles
import com.bitmovin.player.core.source.formats

internal object AudioTrackMapper {
    /**
     * Only reads the track's language, for the warning text.
     */
    @JvmStatic
    fun reportFilteredTrack(eventEmitter: SourceEventEmitter, audioTrack: AudioTrack) {
        eventEmitter.emitFilteredWarning(audioTrack)
    }

    @JvmStatic
    fun createAudioTrack(trackGroup: TrackGroup, sourceConfig: SourceConfig, trackId: String, isTagDefault: Boolean, qualities: List<AudioQuality>): AudioTrack {
        return trackGroup.buildAudioTrack(sourceConfig, trackId, isTagDefault, qualities)
    }

    private fun TrackGroup.buildAudioTrack(
        sourceConfig: SourceConfig,
        trackId: String,
        isTagDefault: Boolean,
        qualities: List<AudioQuality>
    ): AudioTrack {
        val formats: Iterable<Format> = formats()
        // Uses the first format that declares a language; if none does, the track is marked
        // "unknown".
        val language: String = formats.firstNotNullOfOrNull { it.language } ?: "unknown"
        // HLS tracks are labelled by format id and other sources by format label, taking the first
        // format that has one; if none does, the language is used as the label.
        val label: String = formats.firstNotNullOfOrNull { it.selectTrackId(sourceConfig.type) } ?: language
        // Roles come from the first format with a non-null id, which need not be the format that
        // supplied the language.
        return AudioTrack(
            url = "",
            label = label,
            id = trackId,
            isDefault = isTagDefault,
            language = language,
            roles = formats.firstOrNull { it.id != null }?.roles() ?: emptyList(),
            associatedLanguage = formats.firstNotNullOfOrNull { it.associatedLanguage() },
            qualities = qualities,
        ).let {
            // The labeler sees the fully built track, including the default label, and returning
            // null keeps that label.
            it.copy(
                label = sourceConfig.labelingConfig.audioLabeler?.getAudioLabel(it) ?: it.label
            )
        }
    }

    /**
     * Returns null when the chosen field is missing, so the caller moves on to the next format.
     */
    private fun Format.selectTrackId(sourceType: SourceType): String? {
        return when (sourceType) {
            SourceType.Hls -> this.id
            else -> this.label
        }
    }

    private fun SourceEventEmitter.emitFilteredWarning(
        audioTrack: AudioTrack
    ) {
        emitWarning(
            SourceEvent.Warning(
                code = SourceWarningCode.MediaFiltered,
                message = "An audio track for language ${audioTrack.language} was filtered out of the source"
            )
        )
    }
}
