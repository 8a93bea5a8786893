/*
 * Turns player state callbacks into a flow and computes an offset of a time from a playback
 * update's position.
 */
package com.bitmovin.player.core.hlsads

import androidx.media3.common.Player
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.playback2.PlaybackStateUpdate
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun ExoPlayerWrapper.observePlaybackState(): Flow<Int> = callbackFlow {
    // Sends the current state first, so combine has a value before any change happens.
    send(playbackState)
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // trySend does not suspend inside the callback, and a send that fails is dropped.
            trySend(state)
        }
    }
    addListener(listener)
    // The listener is removed when the collector cancels or the flow closes.
    awaitClose {
        removeListener(listener)
    }
}

/**
 * Subtracts playbackPosition from timeUs and converts the result to seconds. The result is
 * negative when the time is before the position.
 */
internal fun PlaybackStateUpdate.computeOffset(timeUs: Long) =
    TimeConverter.toSeconds(timeUs - playbackPosition)
