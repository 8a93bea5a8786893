/*
 * Turns one ad item's lifecycle into player events in a fixed order: break start, ad start,
 * quartiles, ad finish, then break finish. The adBreakActive flag set by startAdBreak gates
 * quartile forwarding and endAdBreak, and endAdBreak clears it, so quartiles outside a break and
 * repeated ends emit nothing. Each entry point is synchronized on the instance, which keeps the
 * flag and the emission order consistent across threads.
 */
package com.bitmovin.player.core.ads3

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdPlaybackListener
import com.bitmovin.player.core.event.InternalEventEmitter
import com.bitmovin.player.core.playback2.TimeService

internal class AdBreakTracker(
    private val adPlayer: Player,
    private val eventEmitter: InternalEventEmitter,
    private val timeService: TimeService,
) : AdPlaybackListener {
    /**
     * Set only after both start events have been emitted, so a quartile arriving during
     * startAdBreak waits for the lock and then sees true.
     */
    private var adBreakActive = false

    @Synchronized
    fun startAdBreak(scheduledAdItem: AdItemState) {
        // Content duration, which resolveOffsetOrZero uses to give the ad's time offset for
        // AdStarted.
        val duration = timeService.duration
        val position = scheduledAdItem.adItem.position

        eventEmitter.emit(PlayerEvent.AdBreakStarted(scheduledAdItem.adBreak))
        eventEmitter.emit(
            PlayerEvent.AdStarted(
                AdSourceType.Progressive,
                scheduledAdItem.ad?.clickThroughUrl,
                0,
                adPlayer.duration,
                scheduledAdItem.resolveOffsetOrZero(duration),
                position,
                0.0,
                scheduledAdItem.ad,
            ),
        )

        adBreakActive = true
    }

    @Synchronized
    override fun onAdQuartile(quartile: AdQuartile) {
        super.onAdQuartile(quartile)
        // Quartiles reported before startAdBreak or after endAdBreak are dropped.
        if (!adBreakActive) {
            return
        }

        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    @Synchronized
    fun endAdBreak(scheduledAdItem: AdItemState) {
        if (!adBreakActive) {
            return
        }

        // Finish events mirror the start events in reverse order: ad, then break.
        eventEmitter.emit(PlayerEvent.AdFinished(scheduledAdItem.ad))
        eventEmitter.emit(PlayerEvent.AdBreakFinished(scheduledAdItem.adBreak))
        adBreakActive = false
    }
}
