/*
 * Keeps the ExoPlayer volume in step with the store's volume state and emits Muted or Unmuted when
 * the mute flag changes. Values are collected on a main scope created at construction and
 * cancelled by dispose. Each value is compared with lastVolume, the previous value.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.scope.CoroutineScopeProvider2
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.state.PlayerStateStore
import com.bitmovin.player.core.state.player.Volume
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VolumeController(
    coroutineScope: CoroutineScopeProvider2,
    private val store: PlayerStateStore,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: ExoPlayerWrapper,
) : Disposable {

    private val scope = coroutineScope.createMainScope()

    /**
     * Null until the first update, so the first value never emits Muted or Unmuted.
     */
    private var lastVolume: Volume? = null

    init {
        store.playerState.volume.asFlow().onEach(::processVolumeChange).launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun processVolumeChange(volume: Volume) {
        if (volume.isMuted) {
            exoPlayer.setVolume(0f)
            if (lastVolume?.isMuted == false) {
                eventEmitter.emit(PlayerEvent.Muted())
            }
        } else {
            // The level is divided by 100, so a level of 50 sets 0.5f. Muting sets 0 on ExoPlayer
            // without changing the stored level, which is therefore restored on unmute.
            exoPlayer.setVolume(volume.level / 100f)
            if (lastVolume?.isMuted == true) {
                eventEmitter.emit(PlayerEvent.Unmuted())
            }
        }
        lastVolume = volume
    }
}
