/*
 * Closed set of outcomes for playing one ad item: the two played cases carry the playout time
 * reached, and the failures carry the ErrorEvent.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.deficiency.ErrorEvent

internal sealed interface PlaybackResult2 {
    data class Success(val playoutTime: Double) : PlaybackResult2
    data class PlayedUntilError(val error: ErrorEvent, val playoutTime: Double) : PlaybackResult2
    data class FailedBeforePlayback(val error: ErrorEvent) : PlaybackResult2
    data object PlayoutLimitReached : PlaybackResult2
}
