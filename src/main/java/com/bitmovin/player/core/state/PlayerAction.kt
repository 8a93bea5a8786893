/*
 * Defines the actions PlayerStore2.dispatch accepts, each carrying only the value it writes into
 * player-level state. The sealed hierarchy lets dispatch match every subtype in one when block.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.playback.PlaybackState2
import com.bitmovin.player.core.playback.PlaybackSuppression
import com.bitmovin.player.core.playback.PlayheadMode

internal sealed class PlayerAction : BaseAction() {

    /**
     * A null index appends the ID at the end, and a given index inserts it there, shifting later
     * IDs back.
     */
    data class AddSourceId(
        val sourceId: String,
        val index: Int?
    ) : PlayerAction()

    data class RemoveSourceId(
        val sourceId: String
    ) : PlayerAction()

    data class SetActiveSourceId(
        val sourceId: String
    ) : PlayerAction()

    data class UpdatePlayback(val playback: PlaybackState2) : PlayerAction()

    /**
     * By default this carries one companion UpdatePlayback(Paused) action along with the
     * suppression reason.
     */
    data class SetPlaybackSuppressed(
        val reason: PlaybackSuppression,
        override val companionActions: List<PlayerAction> = listOf(UpdatePlayback(PlaybackState2.Paused))
    ) : PlayerAction()

    data class SetPlayheadMode(val playheadMode: PlayheadMode) : PlayerAction()

    /**
     * Carries no data, and dispatching it only switches preloading on.
     */
    object Preload : PlayerAction()

    data class SetPlaybackVideoQuality(val quality: VideoQuality) : PlayerAction()

    data class SetPlaybackAudioQuality(val quality: AudioQuality) : PlayerAction()

    data class SetPlaybackTime(val playbackTime: Double) : PlayerAction()

    data class SetActiveAdBreak(val activeAdBreak: Boolean) : PlayerAction()
}
