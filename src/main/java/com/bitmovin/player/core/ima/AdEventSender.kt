/*
 * Turns ad playback callbacks into player ad events and tracks whether no break, a break, or a
 * single ad is active. Ad-finished and quartile events go out only while an ad is active, and a
 * break-finished event only once per break. An ad can be started early through tryStartAd, but
 * only when nothing is active. pendingCount then turns the next regular skipOrStartAd call into a
 * no-op, so AdStarted is not sent twice. The try* methods act only while pendingCount is non-zero,
 * and the emit* methods check adState.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.playback2.TimeService

internal open class AdEventSender(private val eventEmitter: EventEmitter3, private val timeService: TimeService) {

    // Number of ads started early via tryStartAd; each one skips the next regular start in skipOrStartAd.
    private var pendingCount = 0
    /**
     * None means no break is active, AdBreak means inside a break between ads, and Ad means an ad
     * is playing.
     */
    private enum class AdState { None, AdBreak, Ad }
    private var adState = AdState.None

    fun emitAdClicked(clickThroughUrl: String?) {
        eventEmitter.emit(PlayerEvent.AdClicked(clickThroughUrl))
    }

    @Synchronized
    fun emitAdSkipped(item: AdItemState?) {
        // Falling back to AdBreak turns a later emitAdFinished or emitQuartile for the skipped ad
        // into a no-op.
        adState = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdSkipped(item?.ad))
    }

    @Synchronized
    fun tryStartAd(time: Double, duration: Double, item: AdItemState?): Boolean {
        if (adState != AdState.None) {
            return false
        }

        // Example: from None with pendingCount 0, the count becomes 1 and startAd emits
        // AdBreakStarted and then AdStarted. The next skipOrStartAd brings the count back to 0
        // without emitting.
        pendingCount++
        startAd(time, duration, item)
        return true
    }

    @Synchronized
    fun emitAdError(errorEvent: PlayerEvent.AdError) {
        // This has the same effect as a skip: the failed ad gets no AdFinished or quartile events.
        adState = AdState.AdBreak
        eventEmitter.emit(errorEvent)
    }

    @Synchronized
    fun emitAdBreakStarted(adBreak: AdBreak?) {
        adState = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdBreakStarted(adBreak))
    }

    @Synchronized
    fun emitAdBreakFinished(adBreak: AdBreak?) {
        // After the first call resets the state to None, repeated finish calls are ignored.
        if (adState == AdState.None) {
            return
        }

        adState = AdState.None
        eventEmitter.emit(PlayerEvent.AdBreakFinished(adBreak))
    }

    @Synchronized
    fun skipOrStartAd(time: Double, duration: Double, item: AdItemState?) {
        if (pendingCount > 0) {
            pendingCount--
            return
        }

        startAd(time, duration, item)
    }

    @Synchronized
    fun tryFinishAd(item: AdItemState?): Boolean {
        // The count is not lowered here; only skipOrStartAd decrements it.
        if (pendingCount == 0) {
            return false
        }

        emitAdFinished(item)
        return true
    }

    @Synchronized
    fun emitAdFinished(item: AdItemState?) {
        if (adState != AdState.Ad) {
            return
        }

        adState = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdFinished(item?.ad))
    }

    @Synchronized
    fun tryEmitQuartile(quartile: AdQuartile): Boolean {
        if (pendingCount == 0) {
            return false
        }

        emitQuartile(quartile)
        return true
    }

    @Synchronized
    fun emitQuartile(quartile: AdQuartile) {
        if (adState != AdState.Ad) {
            return
        }

        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    private fun startAd(time: Double, duration: Double, item: AdItemState?) {
        if (adState == AdState.None) {
            // This nested call re-enters the same monitor and sets AdBreak, which the next line
            // overwrites with Ad.
            emitAdBreakStarted(item?.loadState)
        }

        adState = AdState.Ad

        // With a null item the state is still Ad, so finish and quartile events remain possible,
        // but no AdStarted is emitted.
        if (item == null) {
            return
        }

        // An unknown duration (-1.0) falls back to 0
        val startTime = item.resolveOffsetOrZero(timeService.duration.takeIf {
            it != -1.0
        } ?: 0.0)
        val source = item.adItem.source

        eventEmitter.emit(
                PlayerEvent.AdStarted(
                    AdSourceType.Ima, null, 0, time, startTime, source, duration, item.ad
            )
        )
    }
}
