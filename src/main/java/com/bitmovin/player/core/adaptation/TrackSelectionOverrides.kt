/*
 * Translates the chosen audio track and quality, video quality and subtitle track into overrides
 * on a track-selection parameters builder, using the mapped tracks of the current period. Each
 * public apply method forwards to a private setter. The setter finds the renderer, track group and
 * format by id and calls setOverrideForType, which replaces any earlier override for that track
 * type. Audio falls back from the preferred track to the active period's track, and subtitles also
 * switch the text renderer on or off. A lookup that finds nothing adds no override.
 */
package com.bitmovin.player.core.adaptation

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.audiotrack.AudioTrackIdStorage
import com.bitmovin.player.core.quality.Defaults
import com.bitmovin.player.core.source.MetadataSourceType
import com.bitmovin.player.core.source.formats
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.core.state.SourceTrackHelper

internal object TrackSelectionOverrides {
    fun applyAudioOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        audioTrackIdStorage: AudioTrackIdStorage,
        preferredAudioTrack: AudioTrack?,
        preferredAudioQuality: AudioQuality,
        periodPreferredAudioTrack: AudioTrack?,
    ) {
        setAudioOverride(
            builder,
            mappedTrackInfo,
            audioTrackIdStorage,
            preferredAudioTrack,
            preferredAudioQuality,
            periodPreferredAudioTrack,
        )
    }

    fun applySubtitleOverride(
        builder: DefaultTrackSelector.Parameters.Builder,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        preferredSubtitleTrack: SubtitleTrack?,
    ) {
        setSubtitleOverride(builder, mappedTrackInfo, preferredSubtitleTrack)
    }

    fun applyVideoOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        preferredVideoQuality: VideoQuality,
    ) {
        setVideoOverride(builder, mappedTrackInfo, preferredVideoQuality)
    }

    /**
     * Returns the store's current audio track only when this period is the store's active period;
     * for any other period it returns null.
     */
    fun findAudioTrack(
        mediaPeriodId: MediaSource.MediaPeriodId,
        store: SourceStateStore,
    ): AudioTrack? {
        return resolveSelectedAudioTrack(mediaPeriodId, store)
    }

    private fun resolveSelectedAudioTrack(
        mediaPeriodId: MediaSource.MediaPeriodId,
        store: SourceStateStore,
    ): AudioTrack? {
        // The period uid is mapped through MetadataSourceType.mapper so that it can be compared
        // with the store's active period id.
        val mediaPeriodSourceId =
            MetadataSourceType.mapper.map(mediaPeriodId.periodUid)

        // i.e. is the same period as what the state store says is active
        if (mediaPeriodSourceId == store.activePeriodId.value) {
            return SourceTrackHelper.findAudioTrackHolder(store)
                ?.audioTrack
        }
        return null
    }

    private fun setAudioOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        audioTrackIdStorage: AudioTrackIdStorage,
        preferredAudioTrack: AudioTrack?,
        preferredAudioQuality: AudioQuality,
        periodPreferredAudioTrack: AudioTrack?,
    ) {
        // Nothing is overridden when there is neither a preferred track nor a fixed quality, so a
        // period track alone never triggers an override. A preferred track with quality "auto"
        // still pins the group, but with an empty index list.
        if (preferredAudioTrack == null && preferredAudioQuality.id == "auto") return

        // The track id maps to its stored group, which is kept only if an equal group is among the
        // audio renderer's groups in this period; otherwise the result is null.
        val trackGroupFromAudioTrack = preferredAudioTrack?.let {
            val trackGroup = audioTrackIdStorage.trackGroupFor(it.id)
            findTrackGroup(mappedTrackInfo, trackGroup)
        }

        val trackGroupFromMediaPeriod = periodPreferredAudioTrack?.let {
            val trackGroup = audioTrackIdStorage.trackGroupFor(it.id)
            findTrackGroup(mappedTrackInfo, trackGroup)
        }

        // Give priority to the preferred audio track. If there's none, use the audio track of the media period.
        val targetTrackGroup = trackGroupFromAudioTrack ?: trackGroupFromMediaPeriod ?: return
        // If the quality is "auto" or no format id matches, the list is empty; otherwise it holds
        // the single matching position.
        val indexList = getFormatIndexList(targetTrackGroup, preferredAudioQuality.id)
        builder.setOverrideForType(
            TrackSelectionOverride(targetTrackGroup, indexList),
        )
    }

    /**
     * For formats with ids a, b, c and quality id b, the result is [1]. An unknown id gives an
     * empty list, the same as "auto".
     */
    private fun getFormatIndexList(
        trackGroup: TrackGroup,
        audioQualityId: String,
    ) = if (audioQualityId == "auto") {
        listOf()
    } else {
        // Find the index of the format that has the same ID as the selected audio quality.
        val targetIndex = trackGroup
            .formats
            .indexOfFirst { it.id == audioQualityId }
            .takeIf { it != -1 }

        targetIndex?.let { listOf(targetIndex) } ?: listOf()
    }

    private fun setVideoOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        preferredVideoQuality: VideoQuality,
    ) {
        // The check uses equality with the auto default, so only that exact value skips the
        // override.
        if (preferredVideoQuality == Defaults.AUTO_VIDEO_QUALITY) {
            return
        }
        // The search covers only the first video renderer's groups, and the first format whose id
        // matches wins.
        val trackIdentifier = findTrackIdentifier(mappedTrackInfo, preferredVideoQuality.id, C.TRACK_TYPE_VIDEO)
        trackIdentifier?.let {
            builder.setOverrideForType(trackIdentifier.toTrackSelectionOverride())
        }
    }

    private fun setSubtitleOverride(
        builder: DefaultTrackSelector.Parameters.Builder,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        preferredSubtitleTrack: SubtitleTrack?,
    ) {
        // No subtitle means the first text renderer is disabled outright; no override is set.
        if (preferredSubtitleTrack == null) {
            builder.setRendererDisabled(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_TEXT), true)
        } else {
            // A chosen track first re-enables the renderer, then pins the matching format if one
            // exists. An unmatched id leaves the renderer on with no override.
            builder.setRendererDisabled(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_TEXT), false)
            val trackIdentifier = findTrackIdentifier(mappedTrackInfo, preferredSubtitleTrack.id, C.TRACK_TYPE_TEXT)
            trackIdentifier?.let {
                builder.setOverrideForType(trackIdentifier.toTrackSelectionOverride())
            }
        }
    }

    /**
     * Scans groups in order and formats within each group in order, returning the first id match.
     * It returns null when the renderer type is absent or no id matches.
     */
    private fun findTrackIdentifier(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        id: String,
        rendererType: @C.TrackType Int,
    ): TrackIdentifier? {
        val rendererIndex = findRendererIndex(mappedTrackInfo, rendererType)
        if (rendererIndex == -1) return null

        for (trackGroupIndex in 0 until mappedTrackInfo.getTrackGroups(rendererIndex).length) {
            for (trackIndex in 0 until mappedTrackInfo.getTrackGroups(rendererIndex).get(trackGroupIndex).length) {
                val track = mappedTrackInfo.getTrackGroups(rendererIndex).get(trackGroupIndex).getFormat(trackIndex)
                if (track.id == id) {
                    return TrackIdentifier(
                        mappedTrackInfo.getTrackGroups(rendererIndex).get(trackGroupIndex),
                        trackIndex,
                    )
                }
            }
        }
        return null
    }

    /**
     * Wraps the single index, so the override fixes exactly one format.
     */
    private fun TrackIdentifier.toTrackSelectionOverride(): TrackSelectionOverride {
        return TrackSelectionOverride(
            this.trackGroup,
            listOf(this.trackIndex),
        )
    }

    /**
     * Returns the first renderer of the given type, or -1 when there is none; later renderers of
     * the same type are never considered.
     */
    private fun findRendererIndex(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererType: @C.TrackType Int,
    ): Int {
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(rendererIndex) == rendererType) {
                return rendererIndex
            }
        }
        return -1
    }

    /**
     * Compares groups with TrackGroup equality and returns the renderer's own instance. If several
     * groups are equal, the last one wins; if none is, the result is null.
     */
    private fun findTrackGroup(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        trackGroup: TrackGroup,
    ): TrackGroup? {
        val audioTrackGroups =
            mappedTrackInfo.getTrackGroups(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_AUDIO))
        var result: TrackGroup? = null
        for (i in 0 until audioTrackGroups.length) {
            if (audioTrackGroups[i] == trackGroup) {
                result = audioTrackGroups[i]
            }
        }
        return result
    }
}
