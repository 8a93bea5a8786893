/*
 * Wraps media3's adaptive track selection so that an optional selector can replace its
 * bandwidth-driven choice on each update, and builds each instance from player-wide defaults plus
 * per-source overrides. The factory maps the PlayerConfig into parameters once. For each media
 * period it resolves the source id from the timeline, inserts that period's adaptation
 * checkpoints, lets the resolver adjust the result and constructs the selection. During playback,
 * updateSelectedTrack first runs the base algorithm, then passes the old and new indices to
 * indexSelector, whose answer wins if it is in range.
 */
package com.bitmovin.player.core.adaptation

import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.chunk.MediaChunk
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.timeline.MediaTimelineUtil

@UnstableApi
internal class ConfigurableAdaptiveTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    config: AdaptiveTrackSelectionParameters,
    private val clock: Clock,
) : AdaptiveTrackSelection(
    group,
    tracks,
    type,
    bandwidthMeter,
    config.minDurationForQualityIncreaseMs,
    config.maxDurationForQualityDecreaseMs,
    config.minDurationToRetainAfterDiscardMs,
    config.maxWidthToDiscard,
    config.maxHeightToDiscard,
    config.bandwidthFraction,
    config.bufferedFractionToLiveEdgeForQualityIncrease,
    config.adaptationCheckpoints,
    clock,
) {

    /**
     * Assigned from outside after construction; while it is null, the base algorithm's choice
     * stands unchanged.
     */
    var indexSelector: TrackIndexSelector? = null

    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<MediaChunkIterator>,
    ) {
        // This is read before super runs because the base call overwrites selectedIndex, and the
        // selector needs both the old and new values.
        val previousSelectedIndex = selectedIndex
        super.updateSelectedTrack(
            playbackPositionUs,
            bufferedDurationUs,
            availableDurationUs,
            queue,
            mediaChunkIterators,
        )

        // The group is built from this selection's own formats, so a position in it matches
        // selectedIndex and the range 0 until length.
        indexSelector?.let { indexSelector ->
            val target = indexSelector.selectIndex(
                TrackGroup(*formats),
                previousSelectedIndex,
                selectedIndex,
            )
            // A negative answer, or one at or past length (for example 4 when length is 4), is
            // ignored and the base algorithm's choice is kept.
            if (target >= 0 && target < length) {
                selectedIndex = target
                // The test compares the final index with the index before the update. Any change
                // therefore gets the custom reason, even when the selector only agreed with the
                // base algorithm's new choice.
                if (previousSelectedIndex != selectedIndex) {
                    // custom selection reason
                    reason = 10000
                }
            }
        }
    }

    /**
     * As a fun interface, it lets a lambda be assigned to indexSelector; the lambda returns the
     * index to use.
     */
    fun interface TrackIndexSelector {

        fun selectIndex(group: TrackGroup, previousIndex: Int, currentIndex: Int): Int
    }

    class ConfigurableTrackSelectionFactory(
        playerConfig: PlayerConfig,
    ) : AdaptiveTrackSelection.Factory() {
        /**
         * These are computed once when the factory is built, so later selections all start from
         * the same mapped config.
         */
        private val defaultParameters = ConfigMapper.applyConfig(
            AdaptiveTrackSelectionParameters(),
            playerConfig,
        )

        /**
         * This is an optional per-source hook; while it is null, every selection uses the defaults
         * with only the checkpoints replaced.
         */
        var resolver: ConfigOverride? = null

        override fun createAdaptiveTrackSelection(
            group: TrackGroup,
            tracks: IntArray,
            type: Int,
            bandwidthMeter: BandwidthMeter,
            adaptationCheckpoints: List<AdaptiveTrackSelection.AdaptationCheckpoint>,
            mediaPeriodId: MediaSource.MediaPeriodId,
            timeline: Timeline,
        ): AdaptiveTrackSelection {
            // If the timeline cannot map the period to a source id, this throws
            // IllegalStateException instead of falling back to the defaults.
            return MediaTimelineUtil.getSourceId(timeline, mediaPeriodId)?.let {
                defaultParameters
                    .copy(adaptationCheckpoints = adaptationCheckpoints)
                    .let { params ->
                        resolver?.applyOverride(params, it) ?: params
                    }
                    .let {
                        ConfigurableAdaptiveTrackSelection(group, tracks, type, bandwidthMeter, it, clock)
                    }
            } ?: error("Unknown source for period ${mediaPeriodId.periodUid}")
        }
    }
}
