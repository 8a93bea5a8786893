/*
 * Turns media3 track groups into audio tracks, each mapped to its list of per-format support
 * levels. Each audio group with at least one format gets an id from the id storage and a selection
 * flag. Its support levels come from the quality translator, and the track itself is built by
 * AudioTrackMapper.createAudioTrack. Groups whose support list comes back empty are reported
 * through the deficiency service and kept out of the returned map.
 */
package com.bitmovin.player.core.audiotrack

import androidx.media3.common.C
import androidx.media3.common.Tracks
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.audioquality.AudioQualityTranslator
import com.bitmovin.player.core.deficiency.SourceEventEmitter
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.support.TrackSupportLevel

internal class AudioTrackMapper2(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val audioQualityTranslator: AudioQualityTranslator,
    private val deficiencyService: SourceEventEmitter,
    private val audioTrackIdStorage: AudioTrackIdStorage,
) : TrackMapper {

    /**
     * Read once at construction, so the source for sourceId must already be available from the
     * provider when the mapper is created.
     */
    private val sourceConfig: SourceConfig = sourceProvider.getSource(sourceId).config

    /**
     * Wraps the group's support value for one format index; it is handed to the translator as the
     * per-format callback.
     */
    private fun Tracks.Group.toTrackSupport(formatIndex: Int) = TrackSupportLevel(getTrackSupport(formatIndex))

    override fun mapTrackGroups(
        trackGroups: List<Tracks.Group>,
        selectedAudioTrackIdFromRemote: String?,
    ): Map<AudioTrack, List<TrackSupportLevel>> {
        return trackGroups
            .filter { group: Tracks.Group ->
                group.type == C.TRACK_TYPE_AUDIO && group.mediaTrackGroup.length > 0
            }
            .map { group: Tracks.Group ->
                val trackId: String = audioTrackIdStorage.getTrackId(group.mediaTrackGroup)

                // A non-null remote id overrides local selection. For example, with remote id
                // "a2", a locally selected group with id "a1" is reported as not selected.
                val selected: Boolean =
                    if (selectedAudioTrackIdFromRemote != null) trackId == selectedAudioTrackIdFromRemote
                    else group.isSelected

                val formatSupports = audioQualityTranslator.translate(group.mediaTrackGroup) { group.toTrackSupport(it) }

                // Each track is paired with its support list so the partition below can test the
                // list directly.
                AudioTrackMapper.createAudioTrack(
                    mediaTrackGroup = group.mediaTrackGroup,
                    sourceConfig = sourceConfig,
                    id = trackId,
                    selected = selected,
                    supportLevels = formatSupports,
                ) to formatSupports
            }
            // Tracks without any supported format are reported and left out of the result.
            .partition { (_, formatSupports) -> formatSupports.isEmpty() }
            .also { (unsupportedTracks: List<Pair<AudioTrack, List<TrackSupportLevel>>>, _) ->
                unsupportedTracks.forEach { (track: AudioTrack, _) ->
                    AudioTrackMapper.reportFilteredTrack(deficiencyService, track)
                }
            }
            .second
            .toMap()
    }
}
