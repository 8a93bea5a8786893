/*
 * Turns ad playback callbacks into player events on the shared emitter, one event per callback. A
 * flag records whether Play has been emitted since the last source config, and a skip-offset
 * callback emits Playing only once that has happened.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.event.EventEmitter3

internal class AdEventForwarder(
    private val eventEmitter: EventEmitter3,
) : ExtendedAdPlaybackListener {
    /**
     * Reset to false on each new source config and set after onAdVolume emits Play; while it is
     * false, onAdSkipOffset emits nothing.
     */
    private var playStarted = false

    override fun onSourceConfig(sourceConfig: SourceConfig) {
        playStarted = false
    }

    override fun onAdVolume(time: Double) {
        eventEmitter.emit(PlayerEvent.Play(time))
        playStarted = true
    }

    override fun onAdResume() {
        eventEmitter.emit(PlayerEvent.StallEnded())
    }

    override fun onAdError() {
        eventEmitter.emit(PlayerEvent.StallStarted())
    }

    override fun onAdSkipOffset(time: Double) {
        if (playStarted) {
            eventEmitter.emit(PlayerEvent.Playing(time))
        }
    }

    override fun onAdProgress(time: Double) {
        eventEmitter.emit(PlayerEvent.Paused(time))
    }

    override fun onAdTimeUpdate(time: Double, duration: Double) {
        eventEmitter.emit(PlayerEvent.TimeChanged(time))
    }
}
