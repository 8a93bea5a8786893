/*
 * Treats only the Play and Playing states as playing, so null yields false.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.core.state.PlaybackState2

internal object PlayingStateCheck {
    fun isPlayingState(state: PlaybackState2?): Boolean {
        return listOf(PlaybackState2.Play, PlaybackState2.Playing).contains(state)
    }
}
