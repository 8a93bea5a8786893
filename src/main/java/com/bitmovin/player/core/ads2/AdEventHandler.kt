/*
 * Turns ad playback callbacks into public player events while tracking the current ad break and
 * ad. `onBreakStart` opens a break state, and each `onProgress` then attaches an ad to it,
 * registers a quartile listener on the `AdPlayer` and emits `AdStarted`. `onFinished`, `onError`
 * and a new break detach the ad and unregister its listener. Quartile and skip events are emitted
 * only while an ad is attached, and `onDestroy` reports the break end without clearing the state.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.ads.toAdItem
import com.bitmovin.player.core.ads.AdPlaybackListener
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.advertising.toAdSourceType
import com.bitmovin.player.core.eventing.PlayerEventEmitter

class AdEventHandler(
    private val eventEmitter: PlayerEventEmitter,
    private val adPlayer: AdPlayer,
) : AdEventSink {

    /**
     * Null before the first break. Otherwise it holds the break, its ad item, and optionally the
     * active ad with its listener.
     */
    private var currentAdBreakState: AdState? = null

    /**
     * Unregisters the active ad's listener first, then keeps the break but drops the ad, so later
     * quartiles are ignored.
     */
    private fun releaseCurrentAd() {
        currentAdBreakState?.adHolder?.let {
            adPlayer.removeListener(it.listener)
        }
        currentAdBreakState = currentAdBreakState?.withoutAd()
    }

    override fun onSkipped() {
        val adHolder = currentAdBreakState?.adHolder ?: return
        eventEmitter.emit(PlayerEvent.AdSkipped(adHolder.ad))
    }

    override fun onDestroy() {
        val adBreakState = currentAdBreakState ?: return
        eventEmitter.emit(PlayerEvent.AdBreakFinished(adBreakState.adBreak))
    }

    override fun onBreakStart(adBreak: AdBreak, adItem: InternalAdItem) {
        // Unregisters the previous ad's listener before replacing the state, so it does not keep
        // emitting quartiles.
        if (currentAdBreakState != null && currentAdBreakState?.adHolder != null) {
            releaseCurrentAd()
        }
        currentAdBreakState = AdState(adBreak, adItem)

        eventEmitter.emit(PlayerEvent.AdBreakStarted(adBreak))
    }

    override fun onProgress(
        ad: Ad,
        position: Double,
        duration: Double,
        skipOffset: Double?,
    ) {
        // Progress that arrives before any break has started is ignored.
        val currentAd = currentAdBreakState ?: return

        // Remove listener if already registered
        if (currentAd.hasAd()) {
            // Each progress call replaces the listener, so at most one quartile listener from this
            // handler stays registered.
            releaseCurrentAd()
        }

        val adPlaybackListener =
            object : AdPlaybackListener {
                override fun onAdQuartile(quartile: AdQuartile) {
                    emitQuartile(quartile)
                }
            }

        adPlayer.addListener(adPlaybackListener)
        // Uses `currentAd`, the state captured before the release, so any earlier ad is
        // overwritten rather than kept.
        currentAdBreakState = currentAd.withAd(ad, adPlaybackListener)

        val adItem = currentAd.adItem
        val adSource = adItem.sources.firstOrNull()
        val adSourceType = adSource?.toAdSourceType()
        val adClickThroughUrl = ad.clickThroughUrl

        // Read from the break's ad item, not from the ad itself.
        val adScheduleTime = adItem.position

        // Falls back to the ad duration when no skip offset is given.
        val adSkipOffset = skipOffset ?: duration

        eventEmitter.emit(
            PlayerEvent.AdStarted(
                adSourceType,
                adClickThroughUrl,
                currentAd.adBreak.ads.indexOf(ad),
                duration,
                position,
                adScheduleTime,
                adSkipOffset,
                ad,
            ),
        )
    }

    /**
     * Drops quartiles that arrive after the ad has been released.
     */
    private fun emitQuartile(quartile: AdQuartile) {
        if (currentAdBreakState.hasAd()) {
            eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
        }
    }

    /**
     * Break and item may be null when no break has started, and the event is still emitted with
     * those values.
     */
    override fun onError(error: ErrorEvent) {
        eventEmitter.emit(
            PlayerEvent.AdError(
                currentAdBreakState?.adItem?.toAdItem(),
                error.code.value,
                error.message,
                currentAdBreakState?.adBreak,
            ),
        )

        if (currentAdBreakState != null && currentAdBreakState?.adHolder != null) {
            releaseCurrentAd()
        }
    }

    override fun onWarning(
        message: String,
        warningCode: PlayerWarningCode,
    ) {
        eventEmitter.emit(PlayerEvent.Warning(warningCode, message))
    }

    /**
     * Emits `AdFinished` only when an ad is attached, then releases it while keeping the break for
     * the next ad.
     */
    override fun onFinished() {
        val adHolder = currentAdBreakState?.adHolder ?: return

        eventEmitter.emit(PlayerEvent.AdFinished(adHolder.ad))
        releaseCurrentAd()
    }
}
