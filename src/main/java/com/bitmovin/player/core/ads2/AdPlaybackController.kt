/*
 * Plays scheduled ad items one at a time on a single coroutine in the main scope, pausing the main
 * content before the first break that is actually played and resuming it once the queue is empty.
 * load queues an item and starts the playback job only if none is running. The job turns the queue
 * into a flow that loads each item's ad break, plays its ads in order with fallback to the ad
 * buffet, and records each break's playout time. When the flow ends, the played breaks go to the
 * main content, the ad player is reset and the ad flag is cleared.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.advertising.AdKind
import com.bitmovin.player.core.advertising.LinearAdWithId
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.ads.AdItemPlayer
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.quartile.QuartileTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds

internal class AdPlaybackController(
    private val adPlaybackHandler: AdBreakController,
    private val mainContent: AdPlayback,
    private val adEventSender: AdEventSink,
    private val videoAdPlayer: AdPlayer,
    private val adEventConsumer: QuartileTracker,
    private val shouldPlayAdBreak: (BitmovinAdBreak) -> Boolean,
    coroutineScope: CoroutineScopeProvider,
) : AdItemPlayer {

    private val mainScope = coroutineScope.createMainScope()
    /**
     * Items are added at the front and removed from the back, so they play in load order: loading
     * A then B gives [B, A], and removeLastOrNull yields A first.
     */
    private val pendingAdItems = ArrayDeque<AdItemState>()
    /**
     * Holds the single running queue job; a second load while it is active only enqueues its item.
     */
    private var playbackJob: Job? = null
    /**
     * Set only when the break controller accepts the skip; cleared at the start and end of each
     * break.
     */
    private var skipRequested = false
    /**
     * Non-null only while a break with a known duration is playing; it caps what getDuration
     * reports.
     */
    private var remainingBreakDuration: Double? = null

    override fun getDuration(): Double {
        remainingBreakDuration?.let {
            // Example: 12.0 seconds left in the break and a 30.0-second ad gives 12.0.
            return min(it, videoAdPlayer.duration)
        }
        return videoAdPlayer.duration
    }

    override fun pause() {
        adPlaybackHandler.pause()
    }

    override fun play() {
        adPlaybackHandler.resume()
    }

    override fun release() {
        adPlaybackHandler.dispose()
        pendingAdItems.clear()
        mainScope.cancel()
    }

    override fun skip() {
        if (adPlaybackHandler.skip()) {
            skipRequested = true
        }
    }

    override fun load(scheduledAdItem: AdItemState) {
        pendingAdItems.addFirst(scheduledAdItem)
        // The running job still reaches this item, because its flow keeps draining the deque until
        // it is empty.
        if (playbackJob?.isActive == true) {
            return
        }
        playbackJob = mainScope.launch {
            playAdQueue()
        }
    }

    fun setAdPlaying(value: Boolean) {
        isAd = value
    }

    override var isAd: Boolean = false
        private set

    private suspend fun playAdQueue() {
        val playedAdBreaks = mutableListOf<PlayedAdBreak>()
        createAdItemFlow().collect { (adItem, adBreak) ->

            if (!shouldPlayAdBreak(adBreak)) {
                // A rejected break neither pauses the content nor counts as played.
                return@collect
            }

            // Main content is paused only once, before the first ad break of this run
            if (playedAdBreaks.isEmpty()) {
                mainContent.pause()
                setAdPlaying(true)
            }

            val playoutTime = playAdBreak(adItem, adBreak).playoutTime
            playedAdBreaks.add(PlayedAdBreak(adItem, adBreak, playoutTime.seconds))
        }

        // Called even when no break was played, with an empty list.
        mainContent.setAdBreaks(playedAdBreaks)
        videoAdPlayer.reset()
        setAdPlaying(false)
        mainContent.resume()
    }

    private fun createAdItemFlow(): Flow<Pair<AdItemState, BitmovinAdBreak>> {
        return flow {
            while (true) {
                // The loop ends only once the deque is empty, so items loaded during playback are
                // still played in this run.
                val adItem = pendingAdItems.removeLastOrNull() ?: break
                val loadedAdBreak = loadAdBreak(adItem)
                if (loadedAdBreak != null) {
                    emit(adItem to loadedAdBreak)
                }
                // Runs after emit returns, so only after the collector has finished with this
                // item; it also runs when loading gave no break.
                destroy(adItem)
            }
        }
    }

    private suspend fun playAdBreak(
        adItem: AdItemState,
        adBreak: BitmovinAdBreak,
    ): PlaybackResult {
        var adBreakPlayoutTime = 0.0
        val adBreakDuration = adItem.adItem.duration

        skipRequested = false
        adEventSender.onBreakStart(adBreak, adItem.adItem)

        for (ad in adBreak.ads) {
            // Example: a 30.0-second break with 12.0 seconds played passes 18.0 to the next ad; a
            // break without a duration passes null.
            remainingBreakDuration = adBreakDuration?.minus(adBreakPlayoutTime)

            val result = playAdWithFallback(adItem, ad, adBreak.adBuffet, remainingBreakDuration)

            // Stops the remaining ads, and this ad's time is not added to the total.
            if (result is PlaybackResult2.PlayoutLimitReached) {
                break
            }
            // A FailedBeforePlayback result adds no playout time.
            if (result is PlaybackResult2.PlayedUntilError) {
                adBreakPlayoutTime += result.playoutTime
            } else if (result is PlaybackResult2.Success) {
                adBreakPlayoutTime += result.playoutTime
            }

            // A skip ends the whole break only for AdKind.AdBreak items; for other kinds the next
            // ad still plays.
            if (skipRequested && adItem.adItem.kind == AdKind.AdBreak) {
                break
            }
        }

        skipRequested = false
        remainingBreakDuration = null
        adEventSender.onDestroy()

        return PlaybackResult(adBreakPlayoutTime)
    }

    private suspend fun playAd(
        adItem: AdItemState,
        ad: LinearAdWithId,
        breakDuration: Double?,
    ): PlaybackResult2 {
        // The item points at this ad, and quartile tracking listens to it, only while the ad loads
        // and plays.
        adItem.ad = ad
        adEventConsumer.addListener(ad)
        val result = AdItemAwaiter.loadAdItem(adPlaybackHandler, ad, breakDuration)
        adItem.ad = null
        adEventConsumer.removeListener(ad)
        return result
    }

    // Retries with ads from the buffet as long as playback fails before it started
    private suspend fun playAdWithFallback(
        adItem: AdItemState,
        ad: LinearAdWithId,
        buffet: AdBuffet2,
        breakDuration: Double?,
    ): PlaybackResult2 {
        var result = playAd(adItem, ad, breakDuration)
        while (true) {
            when (result) {
                is PlaybackResult2.Success,
                PlaybackResult2.PlayoutLimitReached,
                -> return result

                is PlaybackResult2.PlayedUntilError -> {
                    adEventSender.onError(result.error)
                    return result
                }

                is PlaybackResult2.FailedBeforePlayback -> {
                    // Each fallback takes the next ad from the buffet, and the error is reported
                    // only once the buffet returns null.
                    val nextAd = buffet.next()
                    if (nextAd != null) {
                        adEventSender.onWarning(
                            "Unable to play back ad: Falling back to ad from ad buffet",
                            PlayerWarningCode.AdvertisingGeneral,
                        )
                        nextAd.toString()
                        result = playAd(adItem, nextAd, breakDuration)
                    } else {
                        adEventSender.onError(result.error)
                        return PlaybackResult2.FailedBeforePlayback(result.error)
                    }
                }
            }
        }
    }

    private suspend fun loadAdBreak(adItem: AdItemState): BitmovinAdBreak? {
        // A missing break is reported as an error, but a break without ads is dropped silently at
        // the next check.
        val adBreak = adItem.destroySuspend()
        if (adBreak == null) {
            val error = SourceEvent.Error(SourceErrorCode.General, "Cannot play ad: Ad break not loaded")
            adEventSender.onError(error)
            return null
        }
        if (adBreak.ads.isEmpty()) {
            return null
        }
        return adBreak as BitmovinAdBreak
    }
}
