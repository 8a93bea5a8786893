/*
 * Decides whether a player state differs from the previous one by comparing only current time and
 * duration, with a null previous state compared through safe calls.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.casting.PlayerState

internal object PlaybackStates {
    fun isStateChanged(current: PlayerState, previous: PlayerState?): Boolean {
        return isTimeOrDurationChanged(current, previous)
    }

    private fun isTimeOrDurationChanged(
        current: PlayerState,
        previous: PlayerState?
    ): Boolean {
        return previous?.currentTime != current.currentTime ||
            previous?.duration != current.duration
    }
}
