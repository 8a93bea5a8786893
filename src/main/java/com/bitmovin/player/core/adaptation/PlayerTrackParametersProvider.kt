/*
 * Turns the user choices stored per source into DefaultTrackSelector parameters for one media
 * period. adjust looks up the source's state store and source object, and returns the base
 * parameters untouched if either is missing. Otherwise it layers audio, video and subtitle
 * overrides onto a copy through TrackSelectionOverrides and builds it.
 */
package com.bitmovin.player.core.adaptation

import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.NetworkClient
import com.bitmovin.player.core.state.SourceStateStore

internal class PlayerTrackParametersProvider(
    private val store: NetworkClient,
    private val sourceProvider: SourceProvider,
) : ParametersAdjuster {
    override fun adjust(
        baseParameters: DefaultTrackSelector.Parameters,
        sourceId: String,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    ): DefaultTrackSelector.Parameters {
        // This local store shadows the NetworkClient field; from here on it means the source's
        // SourceStateStore.
        val store = this.store.getState<SourceStateStore>(sourceId) ?: return baseParameters
        val source = sourceProvider.findSource(sourceId) ?: return baseParameters
        val builder = baseParameters.buildUpon()

        // This is non-null only when this period is the store's active period; it serves as the
        // audio fallback when no preferred track is set.
        val periodPreferredAudioTrack = TrackSelectionOverrides.findAudioTrack(
            mediaPeriodId,
            store,
        )
        TrackSelectionOverrides.applyAudioOverride(
            builder,
            mappedTrackInfo,
            source.audioTrackIdStorage,
            store.preferredAudioTrack.value,
            store.preferredAudioQuality.value,
            periodPreferredAudioTrack,
        )
        TrackSelectionOverrides.applyVideoOverride(
            builder,
            mappedTrackInfo,
            store.selectedVideoQuality.value,
        )
        TrackSelectionOverrides.applySubtitleOverride(
            builder,
            mappedTrackInfo,
            store.selectedSubtitleTrack.value,
        )

        return builder.build()
    }
}
