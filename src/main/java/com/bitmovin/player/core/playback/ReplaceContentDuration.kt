/*
 * Jumps to the end of replaced content that starts at startTime and lasts contentDuration, then
 * calls onApplied. Zero or negative durations are ignored.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.state.PlayerStore
import kotlin.time.Duration
import kotlin.time.DurationUnit

internal fun PlaybackService.handleReplaceContentDuration(
    store: PlayerStore,
    playbackTimeProvider: PlaybackTimeProvider,
    startTime: Duration,
    contentDuration: Duration,
    onApplied: () -> Unit,
) {
    val normalizedDuration = contentDuration.takeIf { it.isPositive() } ?: return
    val endTime = (startTime + normalizedDuration).toDouble(DurationUnit.SECONDS)
    val currentTime = store.playbackState.currentTime.value
    // Nothing happens, and onApplied is not called, when the end already lies behind the current
    // time. With a start of 10 s and a duration of 5 s, the jump to 15 s is made only while the
    // current time is 15 or less.
    if (!(endTime < currentTime)) {
        if (isLive) {
            timeShift(endTime + playbackTimeProvider.timeShiftOffset, false)
        } else {
            seek(endTime, false)
        }
        onApplied()
    }
}
