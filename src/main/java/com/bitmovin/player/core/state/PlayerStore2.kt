/*
 * Holds player-wide state as separate StateStore fields and changes them through dispatch, which
 * matches each PlayerAction subtype to its store and replaces the value with asMutable().update
 * and a companion-object reducer. Each reducer takes the action and the current value and returns
 * the next value, and most return the action's payload and ignore the current one. Source IDs must
 * be added before SetActiveSourceId can name them. UpdatePlayback also clears the suppression
 * reason whenever playback ends up in any state other than Paused.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.playback.PlaybackState2
import com.bitmovin.player.core.playback.PlaybackSuppression
import com.bitmovin.player.core.playback.PlayheadMode

/**
 * Store that holds state related to the player itself. Does not contain state around specific sources.
 */
internal class PlayerStore2(
    val sourceIds: StateStore<List<String>>,
    val activeSourceId: StateStore<String>,
    val playback: StateStore<PlaybackState2> = StateValueHolder(PlaybackState2.Initial),
    val playbackSuppression: StateStore<PlaybackSuppression?> = StateValueHolder(null),
    val playheadMode: StateStore<PlayheadMode> = StateValueHolder(PlayheadMode.Default),
    val isPreloadingEnabled: StateStore<Boolean> = StateValueHolder(true),
    val playbackVideoQuality: StateStore<VideoQuality?> = StateValueHolder(null),
    val playbackAudioQuality: StateStore<AudioQuality?> = StateValueHolder(null),
    val playbackTime: StateStore<Double> = StateValueHolder(0.0),
    val activeAdBreak: StateStore<Boolean> = StateValueHolder(false)
) : BaseStore() {
    /**
     * Each branch writes one store, except UpdatePlayback, which may write playback and
     * playbackSuppression. SetActiveSourceId reads sourceIds before it writes activeSourceId.
     */
    override fun dispatch(action: PlayerAction) {
        when (action) {
            is PlayerAction.AddSourceId -> sourceIds.asMutable().update { addSourceId(action, it) }
            is PlayerAction.RemoveSourceId -> sourceIds.asMutable().update { removeSourceId(action, it) }
            is PlayerAction.SetActiveSourceId -> {
                // Throws IllegalArgumentException and leaves activeSourceId unchanged if the ID
                // was never added or was removed. Removing the active ID does not reset
                // activeSourceId.
                require(action.sourceId in sourceIds.value) {
                    "Active source ID is not part of registered sources"
                }

                activeSourceId.asMutable().update { selectActiveSourceId(action, it) }
            }
            is PlayerAction.UpdatePlayback -> {
                // The current state's shouldUpdate decides whether the new state is accepted, and
                // a rejected update leaves playback as it was.
                if (playback.value.shouldUpdate(action.playback)) {
                    playback.asMutable().update { selectPlayback(action, it) }
                }

                // Reads playback after the possible update, so suppression is cleared even when
                // the transition was rejected, as long as the kept state is not Paused. An update
                // to Paused keeps the reason.
                if (playback.value != PlaybackState2.Paused) {
                    playbackSuppression.asMutable().update { noSuppression(it) }
                }
            }
            is PlayerAction.SetPlaybackSuppressed -> playbackSuppression.asMutable().update { selectPlaybackSuppression(action, it) }
            is PlayerAction.SetPlayheadMode -> playheadMode.asMutable().update { selectPlayheadMode(action, it) }
            is PlayerAction.Preload -> isPreloadingEnabled.asMutable().update { alwaysTrue(it) }
            is PlayerAction.SetPlaybackVideoQuality -> playbackVideoQuality.asMutable().update { selectVideoQuality(action, it) }
            is PlayerAction.SetPlaybackAudioQuality -> playbackAudioQuality.asMutable().update { selectAudioQuality(action, it) }
            is PlayerAction.SetPlaybackTime -> playbackTime.asMutable().update { selectPlaybackTime(action, it) }
            is PlayerAction.SetActiveAdBreak -> activeAdBreak.asMutable().update { selectActiveAdBreak(action, it) }
        }
    }

    /**
     * Each reducer casts the broad PlayerAction to one subtype and is called only from the
     * matching dispatch branch, so the cast holds.
     */
    companion object {
        private fun addSourceId(action: PlayerAction, sourceIds: List<String>): List<String> {
            val addSourceIdAction = action as PlayerAction.AddSourceId
            // Null falls back to lastIndex + 1, which equals size. With ["a","b"] and index null,
            // "c" lands at 2, giving ["a","b","c"]. An index outside 0..size makes add throw
            // IndexOutOfBoundsException, and duplicates are not checked.
            val index = addSourceIdAction.index ?: (sourceIds.lastIndex + 1)
            // Builds a new list and returns a read-only copy, so the list the store currently
            // holds is never mutated.
            return sourceIds.toMutableList().apply { add(index, addSourceIdAction.sourceId) }.toList()
        }

        private fun removeSourceId(action: PlayerAction, sourceIds: List<String>): List<String> {
            // Kotlin's minus removes only the first occurrence of the ID, and an absent ID yields
            // an equal list.
            return sourceIds - (action as PlayerAction.RemoveSourceId).sourceId
        }

        private fun selectActiveSourceId(action: PlayerAction, activeSourceId: String): String {
            return (action as PlayerAction.SetActiveSourceId).sourceId
        }

        private fun selectPlayback(action: PlayerAction, playback: PlaybackState2): PlaybackState2 {
            return (action as PlayerAction.UpdatePlayback).playback
        }

        /**
         * Ignores its input, so this update always clears the reason.
         */
        private fun noSuppression(unused: PlaybackSuppression?): PlaybackSuppression? = null

        private fun selectPlaybackSuppression(
            action: PlayerAction,
            playbackState: PlaybackSuppression?
        ): PlaybackSuppression {
            return (action as PlayerAction.SetPlaybackSuppressed).reason
        }

        private fun selectPlayheadMode(action: PlayerAction, playheadMode: PlayheadMode): PlayheadMode {
            return (action as PlayerAction.SetPlayheadMode).playheadMode
        }

        /**
         * Preloading can be switched on here, but no action switches it off.
         */
        private fun alwaysTrue(unused: Boolean): Boolean = true

        private fun selectVideoQuality(action: PlayerAction, unused: VideoQuality?): VideoQuality {
            return (action as PlayerAction.SetPlaybackVideoQuality).quality
        }

        private fun selectAudioQuality(action: PlayerAction, unused: AudioQuality?): AudioQuality {
            return (action as PlayerAction.SetPlaybackAudioQuality).quality
        }

        private fun selectPlaybackTime(action: PlayerAction, unused: Double): Double {
            return (action as PlayerAction.SetPlaybackTime).playbackTime
        }

        private fun selectActiveAdBreak(action: PlayerAction, unused: Boolean): Boolean {
            return (action as PlayerAction.SetActiveAdBreak).activeAdBreak
        }
    }
}
