/*
 * Keeps the store's active source id in step with playlist changes and emits PlaylistTransition
 * events. Transitions arrive by two paths: ExoPlayer media item transitions, through a listener
 * registered at construction, and explicit onPlaylistTransition calls. Both paths lead into
 * handleTransition. The previous id is always read from the store before it is overwritten, and
 * dispose unregisters the listener.
 */
package com.bitmovin.player.core.playlist

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.MediaItemMapper
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore

internal class PlaylistTransitionTracker(
    private val store: PlayerStore,
    private val exoPlayer: ExoPlayerWrapper,
    private val eventEmitter: EventEmitter3,
    private val sourceProvider: SourceProvider,
) : PlaylistTransitionListener {

    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // The target id comes from mapping the MediaItem; a null item yields a null id, which
            // handleTransition ignores.
            handleMediaItemTransition(
                fromSourceId = store.playbackState.activeSourceId.value,
                toSourceId = mediaItem?.let { MediaItemMapper.map(it) },
            )
        }
    }

    init {
        exoPlayer.addListener(playerListener)
    }

    override fun dispose() {
        exoPlayer.removeListener(playerListener)
    }

    override fun onPlaylistTransition(from: PlayerSource?, to: PlayerSource?) {
        handleTransition(
            fromSourceId = store.playbackState.activeSourceId.value,
            toSourceId = to?.id,
        )
    }

    /**
     * A null target changes nothing. Otherwise the active id is set first, and an event follows
     * only when a previous id existed and differs from the new one. So the first activation, or a
     * transition to the same id, updates the store without emitting an event.
     */
    private fun handleTransition(fromSourceId: String?, toSourceId: String?) {
        toSourceId?.let {
            store.dispatch(PlayerAction.SetActiveSourceId(it))

            if (fromSourceId != null && fromSourceId != toSourceId) {
                emitPlaylistTransition(fromSourceId, toSourceId)
            }
        }
    }

    private fun handleMediaItemTransition(fromSourceId: String?, toSourceId: String?) {
        handleTransition(fromSourceId, toSourceId)
    }

    private fun emitPlaylistTransition(fromSourceId: String, toSourceId: String) {
        // If either id no longer resolves to a source, no event is emitted, even though the store
        // has already been updated.
        val fromSource = sourceProvider.findSource(fromSourceId) ?: return
        val toSource = sourceProvider.findSource(toSourceId) ?: return

        eventEmitter.emit(
            PlayerEvent.PlaylistTransition(
                from = fromSource,
                to = toSource,
            ),
        )
    }
}
