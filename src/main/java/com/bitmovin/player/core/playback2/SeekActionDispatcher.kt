/*
 * Turns a seek call into a Seek playhead state and dispatches it to the player store. The current
 * source id and time from the store become the seek's origin, and the target source and time
 * become its destination. A seek within the current source is dropped when that source's window is
 * known and not seekable. Seeks to another source skip this check.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.seek.SeekPosition
import com.bitmovin.player.core.seek.SeekState
import com.bitmovin.player.core.seek.SeekVisibility
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore

internal class SeekActionDispatcher(
    private val store: PlayerStore
) : SeekDispatcher {

    private fun getCurrentSourceId(): String {
        return store.playbackState.currentSourceId.value
    }

    private fun getSource(sourceId: String): WindowInformation? {
        return store.getComponent(SourceStateStore::class, sourceId).windowInformation.value
    }

    override fun seek(to: PlayerSource, time: Double, isPublic: Boolean) {
        val currentSourceId = getCurrentSourceId()
        // Seekability is checked only for the current source; if its window information is still
        // null, the seek is dispatched anyway.
        if (currentSourceId == to.id) {
            val source = getSource(to.id)
            // A seek within a non-seekable window of the current source dispatches nothing here.
            if (source != null && !source.isSeekableWindow()) {
                return
            }
        }
        store.dispatch(
            PlayerAction.SetPlayheadMode(
                SeekState.Seek(
                    from = SeekPosition(
                        sourceId = currentSourceId,
                        time = store.playbackState.currentTime.value
                    ),
                    to = SeekPosition(
                        sourceId = to.id,
                        time = time.coerceAtLeast(0.0),
                    ),
                    visibility = if (isPublic) SeekVisibility.Public else SeekVisibility.Internal,
                )
            )
        )
    }
}
