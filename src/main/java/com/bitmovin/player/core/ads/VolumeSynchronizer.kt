/*
 * Mirrors the player's volume state onto the ad player. Each value the store's volume flow emits
 * sets the ad level and then mutes or unmutes it, until dispose cancels the main-thread scope that
 * collects the flow.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.state.VolumeState
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VolumeSynchronizer(
    coroutineScope: CoroutineScopeProvider,
    private val store: PlayerStore,
    private val advertisingService: PlayerAdapter
) : Disposable {
    private val scope = coroutineScope.createMainScope()

    init {
        store.playbackState.playerState.volume
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    private fun processVolumeChange(volumeSetting: VolumeState) {
        // The level is set before the mute state in both branches, so the ad player gets the same
        // level whether it ends up muted or not.
        if (volumeSetting.isMuted) {
            advertisingService.setVolume(volumeSetting.level)
            advertisingService.mute()
        } else {
            advertisingService.setVolume(volumeSetting.level)
            advertisingService.unmute()
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
