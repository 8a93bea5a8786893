/*
 * Turns a requested seek time into a seek request in the player store. seek reads the active
 * source's window information, computes a target with computeSeekTarget, and dispatches
 * SetPlayheadMode carrying the current time as origin. User-issued seeks are marked public and all
 * others internal. This class only records the request; acting on it is left to whatever observes
 * the store.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.playback2.ManifestTiming
import com.bitmovin.player.core.playback2.Source2
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.core.state.playback.PlayheadMode
import com.bitmovin.player.core.state.playback.SeekVisibility

internal class PlaybackSeeker(
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val timeService: TimeService,
) : SeekController {
    private val currentPlaybackState
        get() = store.playbackState.activeSourceId.value

    /**
     * Null when the window information is not a Source2, which turns seek into a no-op.
     */
    private val activeSource: Source2?
        get() = store.getSourceStore(SourceStateStore::class, currentPlaybackState).windowInformation.value as? Source2

    override fun seek(time: Double, issuedByUser: Boolean, seekMode: SeekMode) {
        // No Source2 active means nothing is dispatched and the caller gets no signal.
        val source = activeSource ?: return
        val targetSeekTime = computeSeekTarget(source, time)
        store.dispatch(
            PlayerAction.SetPlayheadMode(
                PlayheadMode.SeekRequest(
                    from = store.playbackState.currentTime.value,
                    time = targetSeekTime,
                    visibility = when {
                        issuedByUser -> SeekVisibility.Public
                        else -> SeekVisibility.Internal
                    },
                    mode = seekMode,
                ),
            ),
        )
    }

    /**
     * Works as an offset from the live edge. A positive time is first made relative by subtracting
     * the absolute live edge, while zero or negative times are taken as offsets already. The
     * offset is then kept at or above maxTimeShift, added to the live edge and converted to
     * playback time for the active source's type. If maxTimeShift is -60, an offset of -90 becomes
     * -60 while -30 stays -30.
     */
    private fun computeSeekTarget(source: Source2, time: Double): Double {
        val windowPosition = timeService.currentTime
        var calculationPosition = time

        // Positive times are made relative before being clamped to the maximum time shift
        if (calculationPosition > 0) {
            calculationPosition -= TimeConverter.toSeconds(
                ManifestTiming.getAbsoluteLiveEdge(source, TimeConverter.fromSeconds(windowPosition)),
            )
        }
        val coercedPosition = calculationPosition.coerceAtLeast(timeService.maxTimeShift)

        return ManifestTiming.toPlaybackTime(
            source,
            TimeConverter.toSeconds(
                ManifestTiming.getLiveEdge(source, TimeConverter.fromSeconds(windowPosition)),
            ) + coercedPosition,
            sourceProvider.activeSource.config.type,
        )
    }
}
