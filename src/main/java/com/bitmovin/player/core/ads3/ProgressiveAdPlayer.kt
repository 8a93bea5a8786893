/*
 * Plays queued ad items one at a time through a single ad player, pausing content progress
 * tracking while an ad runs. load queues non-terminal items, and playNextAdItem takes the next one
 * only when no item is current. A loaded item is turned into a one-ad break by tryStartItem. An
 * item still loading waits on a state listener that starts it later. playAdBreak, posted to the
 * main handler, attaches the break, registers one-shot load, playing and finished listeners, and
 * loads the ad source. finishCurrentAd applies content duration replacement, releases the item,
 * notifies the tracker and moves on; currentItem and pendingItems are the state all paths share.
 */
package com.bitmovin.player.core.ads3

import android.os.Handler
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.advertising.AdBreakWithAds
import com.bitmovin.player.core.advertising.DefaultAdBreak
import com.bitmovin.player.core.advertising.DefaultLinearAd
import com.bitmovin.player.core.ads.AdItemPlayer
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdStateListener
import com.bitmovin.player.core.ads.AdStates
import com.bitmovin.player.core.ads.LoadState
import com.bitmovin.player.core.cast.ConnectionState
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.handleReplaceContentDuration
import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.PlaybackProgressUtils
import java.util.Queue
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * An [AdItemPlayer] implementation for progressive advertising handling with items being processed in a sequential queue
 *
 * @property mainHandler The handler tied to the main thread. Used to manage playback events and
 *                       ad player interactions.
 * @property playbackService The [PlaybackService] instance to use.
 * @property eventEmitter The event emitter for ad-related events.
 * @property shouldPlayAdBreak whether the ad break should be played. If false, the ad item is skipped and the next
 *                             ad item is played.
 *
 */

internal class ProgressiveAdPlayer(
    private val adPlayer: com.bitmovin.player.core.adplayer.AdPlayer,
    private val mainHandler: Handler,
    private val store: PlayerStore,
    coroutineScope: CoroutineScopeProvider,
    private val timeService: TimeService,
    private val playbackTimeProvider: PlaybackTimeProvider,
    private val playbackService: PlaybackService,
    private val eventSender: AdBreakTracker,
    private val eventEmitter: EventEmitter,
    private val shouldPlayAdBreak: (AdBreakWithAds) -> Boolean,
) : AdItemPlayer {
    /**
     * True only once playAdBreak's posted block has attached the ad, so a current item that is
     * still loading or awaiting the post reports false, and play, pause and skip do nothing.
     */
    override val isAd: Boolean
        get() = currentItem?.ad != null

    /**
     * The second listener argument is ignored; only the item's current status matters.
     */
    private val itemStateListener = AdStateListener { item, _ -> onItemStateChanged(item) }
    /**
     * Items are taken in the order load queued them.
     */
    private val pendingItems: Queue<AdItemState> = LinkedBlockingQueue<AdItemState>()
    private val scope: CoroutineScope = coroutineScope.createMainScope(TAG)
    /**
     * Set from the moment an item leaves the queue until releaseCurrentItem; while set,
     * playNextAdItem starts nothing else.
     */
    private var currentItem: AdItemState? = null

    override val duration
        get() = adPlayer.duration

    init {
        // The collection lasts until release cancels the scope; Connecting or Connected discards
        // the running ad without starting the next one.
        scope.launch {
            store.state.castState.connectionState.collect {
                when (it) {
                    ConnectionState.Connecting,
                    ConnectionState.Connected,
                    -> discardCurrentAd()
                    else -> {}
                }
            }
        }
        // Removed again in release.
        adPlayer.addAdBreakTracker(eventSender)
    }

    override fun pause() {
        if (!isAd) {
            return
        }
        adPlayer.pauseOnHandler(mainHandler)
    }

    override fun play() {
        if (!isAd) {
            return
        }

        adPlayer.playOnHandler(mainHandler)
    }

    override fun release() {
        // Cancelling the scope stops the cast-state collection started in init.
        scope.cancel()
        adPlayer.off(::onSourceLoad)
        adPlayer.off(::onPlaying)
        adPlayer.off(::onPlaybackFinished)
        adPlayer.removeAdBreakTracker(eventSender)
    }

    /**
     * Skips the current ad and plays the next ad item.
     */
    override fun skip() {
        if (!isAd) return
        // Pausing first stops the ad before finishCurrentAd unloads it and starts the next queued
        // item.
        adPlayer.pauseOnHandler(mainHandler)
        finishCurrentAd()
    }

    /**
     * Enqueue the scheduled ad item to the processing queue.
     * Immediately starts the next item if no item is currently active.
     */
    override fun load(scheduledAdItem: AdItemState) {
        // Items already in a terminal state are dropped without being queued.
        if (AdStates.isTerminal(scheduledAdItem.status)) {
            return
        }
        enqueueItem(scheduledAdItem)
        // Returns at once if another item is current, leaving this one in the queue.
        playNextAdItem()
    }

    private fun stopPlaybackTracking() {
        PlaybackProgressUtils.setPlaybackTracking(store, eventEmitter, false)
    }

    private fun startPlaybackTracking() {
        PlaybackProgressUtils.resumePlaybackTracking(store, eventEmitter)
    }

    private fun playNextAdItem() {
        // if we still have a current ad item, do not continue
        if (currentItem != null) return

        // do not continue if no pending ad items left
        val item = pendingItems.poll() ?: return

        when (item.status) {
            // An item still loading becomes current now (assigned below) and is started later by
            // onItemStateChanged when it reaches LOADED.
            LoadState.NOT_LOADED, LoadState.LOADING -> {
                item.addErrorListener(itemStateListener)
            }

            LoadState.LOADED -> {
                item.addErrorListener(itemStateListener)
                currentItem = item
                // On rejection, resetAndPlayNext has already released this item and may have set a
                // new currentItem, so returning avoids overwriting it.
                if (!tryStartItem(item)) {
                    return
                }
            }

            // Failed items are skipped by recursion, one level per consecutive failed item.
            LoadState.ERROR, LoadState.DESTROYED -> {
                item.removeErrorListener(itemStateListener)
                playNextAdItem()
                return
            }
        }

        currentItem = item
    }

    private fun clearCurrentItemListeners() {
        currentItem?.run {
            // Clearing the ad makes isAd false.
            setAd(null)
            setAdBreak(null)
        }
    }

    private fun discardCurrentAd() {
        if (!isAd) {
            return
        }
        adPlayer.pauseOnHandler(mainHandler)
        eventEmitter.emit(
            PlayerEvent.Warning(
                PlayerWarningCode.AdDiscarded,
                "Discarding current ad because a cast session is started. " +
                    "Ad playback is not supported during casting.",
            ),
        )
        // false keeps queued items waiting and leaves tracking as it is during casting.
        finishCurrentAd(false)
    }

    /**
     * Attempts to start an ad item, returns true if the item was started, false otherwise
     */
    private fun tryStartItem(item: AdItemState): Boolean {
        // Each attempt builds a new break with a fresh random id.
        val adBreak = item.createAdBreak()
        if (shouldPlayAdBreak(adBreak)) {
            adPlayer.playAdBreak(item, adBreak)
            return true
        }
        // A rejected break marks the item DESTROYED and takes the next queued one.
        resetAndPlayNext()
        return false
    }

    /**
     * Registered once per break through next; returns null when no item is current, Unit after
     * reporting the start.
     */
    private fun onPlaying(@Suppress("unused") playing: PlayerEvent.Playing): Unit? {
        val item = currentItem ?: return null
        eventSender.onAdStarted(item)
        return Unit
    }

    private fun onSourceLoad(@Suppress("unused") load: SourceEvent.Load) {
        // Ad playback starts only after its source has loaded.
        adPlayer.playOnHandler(mainHandler)
    }

    private fun onPlaybackFinished(
        @Suppress("unused") finished: PlayerEvent.PlaybackFinished)
    {
        // A finish with no attached ad is ignored.
        if (!isAd) return
        finishCurrentAd()
    }

    private fun enqueueItem(item: AdItemState) {
        pendingItems.add(item)
    }

    private fun onItemStateChanged(item: AdItemState) {
        when (item.status) {
            // The item is already current here, so starting it does not go through the queue.
            LoadState.LOADED -> tryStartItem(item)
            else -> if (AdStates.isTerminal(item.status)) {
                resetAndPlayNext()
            }
        }
    }

    private fun AdItemState.createAdBreak(): AdBreakWithAds {
        // The break and its single ad share this id.
        val adBreakId = UUID.randomUUID().toString()
        return DefaultAdBreak(
            id = adBreakId,
            scheduleTime = resolveScheduleTime(timeService.duration),
            ads = listOf(
                DefaultLinearAd(
                    duration = adPlayer.duration,
                    id = adBreakId,
                    mediaFileUrl = getSourceId(this),
                    trackingPixels = emptyList(),
                ),
            ),
            replaceContentDuration = adConfig?.replaceContentDuration ?: 0.0,
        )
    }

    private fun AdItemState.attachAdBreak(adBreak: AdBreakWithAds) {
        // The ad is null if the break has no ads.
        setAd(adBreak.ads.firstOrNull())
        setAdBreak(adBreak)
    }

    private fun releaseCurrentItem() {
        currentItem?.run {
            // Listeners are removed before the status change so the DESTROYED status below does
            // not reach onItemStateChanged.
            removeErrorListener(itemStateListener)
            adPlayer.off(errorEventListener)
            clearErrorListeners()
            clearCurrentItemListeners()
            setStatus(LoadState.DESTROYED)
        }
        currentItem = null
    }

    private fun emitDurationReplacedInfo() {
        eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
    }

    private fun finishCurrentAd(playNext: Boolean = true) {
        val item = currentItem ?: return
        // The load and playing listeners were registered through next and are not removed here.
        adPlayer.off(item.errorEventListener)
        adPlayer.off(::onPlaybackFinished)

        // set the replaceContentDuration applied on finishing of the ad
        handleReplaceContentDuration(
            playbackService = playbackService,
            store = store,
            playbackTimeProvider = playbackTimeProvider,
            positionWhenAdBreakStarted =
                item.resolveScheduleTime(timeService.duration).toDuration(DurationUnit.SECONDS),
            replaceContentDuration = item.adItem.schedule.replaceContentDuration ?: Duration.ZERO,
            emitInfoEvent = ::emitDurationReplacedInfo,
        )

        // The local item keeps the reference for the tracker after currentItem is cleared.
        releaseCurrentItem()
        eventSender.onAdFinished(item)
        adPlayer.unload()
        if (playNext) {
            // Content tracking resumes only if no next ad started; a next item that is still
            // loading also leaves isAd false.
            playNextAdItem()
            // update if the next ad was not started so tracking continues as normal
            if (!isAd) {
                startPlaybackTracking()
            }
        }
    }

    /**
     * Unlike finishCurrentAd, this neither notifies the tracker nor unloads the ad player.
     */
    private fun resetAndPlayNext() {
        releaseCurrentItem()
        playNextAdItem()
        // update if the next ad was not started so tracking continues as normal
        if (!isAd) {
            startPlaybackTracking()
        }
    }

    private fun com.bitmovin.player.core.adplayer.AdPlayer.playAdBreak(
        item: AdItemState,
        adBreak: AdBreakWithAds,
    ) {
        // All setup runs on the main handler, so isAd turns true only when this block executes.
        mainHandler.post {
            stopPlaybackTracking()
            item.attachAdBreak(adBreak)
            // ensures that we play only after the source in the ad player has been loaded
            next<SourceEvent.Load>(::onSourceLoad)
            next<PlayerEvent.Playing>(::onPlaying)
            next<PlayerEvent.PlaybackFinished>(::onPlaybackFinished)
            // Removed again in finishCurrentAd and releaseCurrentItem.
            on(PlayerEvent.Error::class.java, item.errorEventListener)
            // The resulting load event triggers onSourceLoad, which starts playback.
            loadSource(getSourceId(item))
        }
    }

    private companion object {
        /**
         * Names the main scope created in the constructor.
         */
        const val TAG = "ProgressiveAdPlayer"
    }
}
