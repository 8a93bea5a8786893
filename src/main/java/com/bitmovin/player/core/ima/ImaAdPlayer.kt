/*
 * Drives IMA ad playback by queuing ad items and taking them one at a time as the current item. It
 * starts an item's IMA ads manager once the item is loaded and either it is a playlist or one of
 * its cue points has been reached. load and the item-load callback feed adQueue.
 * playNextAdFromQueue pulls the next item only while currentAdItem is null and routes it by load
 * status through handleAdBreak, playCurrentAd and checkAdCuePoints. Per-item coroutines relay IMA
 * events into handleAdEvent, whose content-resume and fetch-error cases end the item in
 * finishCurrentAdItem, which advances the queue. Content is blocked through the store while any ad
 * is pending, current or queued, and casting, view group changes or the ad break filter can
 * discard the current ad.
 */
package com.bitmovin.player.core.ima

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.adplayer.AdVideoPlayer
import com.bitmovin.player.core.ads.AdContainer
import com.bitmovin.player.core.ads.AdItemFlows
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdPlaybackListener
import com.bitmovin.player.core.ads.AdPlayer
import com.bitmovin.player.core.ads.AdStateUpdater
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.ads.LoadState.DESTROYED
import com.bitmovin.player.core.ads.LoadState.ERROR
import com.bitmovin.player.core.ads.LoadState.LOADED
import com.bitmovin.player.core.ads.LoadState.LOADING
import com.bitmovin.player.core.ads.LoadState.NOT_LOADED
import com.bitmovin.player.core.ads.isFinished
import com.bitmovin.player.core.ads.toAdItem
import com.bitmovin.player.core.advertising.AdBreakWithAds
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.cast.CastUtil
import com.bitmovin.player.core.cast.ConnectionState
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.event.InternalEventEmitter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.handleReplaceContentDuration
import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.state.PlaybackProgressUtils
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.AD_BREAK_FETCH_ERROR
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.ALL_ADS_COMPLETED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.CLICKED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.COMPLETED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.CONTENT_RESUME_REQUESTED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.FIRST_QUARTILE
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.ICON_FALLBACK_IMAGE_CLOSED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.LOG
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.MIDPOINT
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.PAUSED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.RESUMED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.SKIPPED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.STARTED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.TAPPED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.THIRD_QUARTILE
import com.google.ads.interactivemedia.v3.api.UiElement
import java.util.concurrent.LinkedBlockingQueue
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ImaAdPlayer(
    private val adPlayer: AdVideoPlayer,
    private val store: PlayerStore,
    coroutineScope: CoroutineScopeProvider,
    private val eventEmitter: InternalEventEmitter,
    private val playerConfig: PlayerConfig,
    private val adConfig: InternalAdConfig,
    private val timeService: TimeService,
    private val playbackTimeProvider: PlaybackTimeProvider,
    private val playbackService: PlaybackService,
    private val eventSender: AdEventSender,
    private val adEventRelayProvider: AdsManagerProvider,
    private val adsComponentsProvider: AdsManagerController,
) : AdPlayer, AdContainer {

    /**
     * Listener registered on adPlayer by setCallbacks; kept so it can be removed when replaced or
     * on release.
     */
    private var videoPlayerCallback: AdPlaybackListener? = null
    /**
     * Told about an item just before its ads manager is started in startAdsManager.
     */
    private var adStartedCallback: AdsStateListener? = null

    /**
     * Collectors launched here stop when release cancels the scope.
     */
    private val scope = coroutineScope.createMainScope("ImaPlayer")

    override val duration: Double
        get() = adPlayer.duration

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Items waiting to become currentAdItem, served in insertion order; the same item can be added
     * again by handleAdItemLoaded.
     */
    private val adQueue = LinkedBlockingQueue<AdItemState>()
    /**
     * Guards subscribeAdItem so each item gets at most one pair of event and error collectors.
     */
    private val adItemJobs = mutableMapOf<AdItemState, AdItemJobs>()
    /**
     * Bound reference to the configured filter; handleAdBreak discards any ad break for which it
     * returns false.
     */
    private val shouldPlayAdBreakFilter = playerConfig.advertisingConfig.shouldPlayAdBreak::shouldPlayAdBreak
    /**
     * Error listener added to each subscribed item; it calls handleAdItemLoaded with the item and
     * a status flag.
     */
    private val adItemListener = AdStateUpdater (::handleAdItemLoaded)

    /**
     * Set by onPlaybackFinished and cleared by onPlay; while true, unblockContentPlayback does
     * nothing.
     */
    private var playbackFinished = false
    /**
     * One-shot switch cleared by discardAdWhileCasting: the next finishCurrentAdItem skips queue
     * advancement and unblocking, then sets it back to true.
     */
    private var restoreEnabled = true
    private var released = false
    private var contentPauseRequested = false
    /**
     * True after checkAdCuePoints finds a reached cue point, even though currentAdItem is cleared;
     * it keeps isAd true until a load callback or fetch error resets it.
     */
    private var adPending = false

    /**
     * At most one item is current; playNextAdFromQueue does nothing while this is set.
     */
    private var currentAdItem: AdItemState? = null
    /**
     * Tracked from STARTED, RESUMED and PAUSED events so toggleAdPlayback knows which way to
     * switch.
     */
    private var adPlaying = false

    init {
        registerPlayerListeners()

        // Entering a cast session, whether connecting or connected, discards an ad that has an ads
        // manager.
        scope.launch {
            store.cast.connectionState.collect {
                when (it) {
                    ConnectionState.Connecting,
                    ConnectionState.Connected -> discardAdWhileCasting()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Example: a cue point is reached, so currentAdItem is null and the queue is empty, yet
     * adPending keeps this true and content stays blocked.
     */
    override val isAd: Boolean
        get() = adPending || currentAdItem != null || adQueue.isNotEmpty()

    override fun pause() {
        getAdsManager(currentAdItem)?.pause()
    }

    override fun play() {
        getAdsManager(currentAdItem)?.resume()
    }

    /**
     * released is set first so event collectors that are still running drop events. Then the scope
     * is cancelled, and the current and queued items are marked DESTROYED.
     */
    override fun release() {
        released = true
        removeEventListeners()
        scope.cancel()
        currentAdItem?.setStatus(DESTROYED)
        destroyQueuedAds()
        videoPlayerCallback?.let { adPlayer.removeCallback(it) }
    }

    /**
     * Only a linear ad is cleared from the item after the skip request; a non-linear ad stays
     * attached.
     */
    override fun skip() {
        val adItem = currentAdItem ?: return
        getAdsManager(adItem)?.also { adsManager ->
            adsManager.skip()
            adItem.ad?.also { if (it.isLinear) adItem.setAd(null) }
        }
    }

    /**
     * Finished items are ignored. A LOADED item is subscribed now; other statuses are subscribed
     * later by playNextAdFromQueue. The item is queued either way, and playback starts at once
     * only if nothing is current.
     */
    override fun load(scheduledAdItem: AdItemState) {
        if (scheduledAdItem.status.isFinished) {
            return
        }

        if (scheduledAdItem.status == LOADED) {
            subscribeAdItem(scheduledAdItem)
        }

        enqueueAdItem(scheduledAdItem)
        playNextAdFromQueue()
    }

    /**
     * An item loaded for a different view group is discarded and a warning is emitted; an item
     * that matches is kept.
     */
    override fun onAdViewGroupChanged(adViewGroup: ViewGroup) {
        currentAdItem?.also { adItem ->
            if (!adItem.matchesViewGroup(adViewGroup)) {
                discardCurrentAd()
                val warning = "Discarding current ad because the ad view group changed since the ad was loaded."
                eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdDiscarded, warning))
            }
        }
    }

    fun completeAdBreak() {
        finishCurrentAdItem()
    }

    fun markContentPauseRequested() {
        contentPauseRequested = true
    }

    /**
     * Only one adapter stays registered on adPlayer: the previous one is removed before the new
     * one is added.
     */
    fun setCallbacks(videoPlayerCallback: ImaAdPlayerAdapter, adStartedCallback: AdsStateListener) {
        // Remove the previously registered callback.
        this.videoPlayerCallback?.let { adPlayer.removeCallback(it) }

        this.videoPlayerCallback = videoPlayerCallback
        this.adStartedCallback = adStartedCallback
        adPlayer.addCallback(videoPlayerCallback)
    }

    /**
     * Without an ads manager there is nothing to discard. Clearing restoreEnabled stops the
     * following finishCurrentAdItem from starting the next queued ad or unblocking content.
     */
    private fun discardAdWhileCasting() {
        if (getAdsManager(currentAdItem) == null) {
            return
        }

        restoreEnabled = false
        discardCurrentAd()
        val warning = "Discarding current ad because a cast session is started. Ad playback is not supported during casting."
        eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdDiscarded, warning))
    }

    private val isCastActive get() = CastUtil.isCastActive(store.cast.connectionState.value)

    /**
     * Marks an active ad break in the store and then updates playback progress with the flag set
     * to false.
     */
    private fun blockContentPlayback() {
        store.dispatch(PlayerAction.SetActiveAdBreak(true))
        PlaybackProgressUtils.updateProgress(store, eventEmitter, false)
    }

    /**
     * After content has played to its end, content is not unblocked, so a post-roll does not
     * restart it.
     */
    private fun unblockContentPlayback() {
        if (playbackFinished) {
            return
        }

        store.dispatch(PlayerAction.SetActiveAdBreak(false))
        PlaybackProgressUtils.updateProgress(store, eventEmitter)
    }

    /**
     * Returns at once while an item is current or the queue is empty; otherwise it polls exactly
     * one item and makes it current before checking its status.
     */
    private fun playNextAdFromQueue() {
        if (currentAdItem != null || adQueue.peek() == null) {
            return
        }

        val adItem = adQueue.poll() ?: return
        currentAdItem = adItem
        subscribeAdItem(adItem)

        // While casting with discardAdsWhileCasting set, every dequeued item is discarded in turn
        // by recursion until the queue is empty.
        if (isCastActive && playerConfig.tweaksConfig.discardAdsWhileCasting) {
            discardCurrentAd()
            currentAdItem = null
            return playNextAdFromQueue()
        }

        when (adItem.status) {
            // The item is already loaded, so handleAdBreak may block content immediately.
            LOADED -> handleAdBreak(adItem.loadState, shouldBlockPlayback = true)
            // Waits in a coroutine for the load to finish. On LOADED it subscribes the item and
            // handles its break without blocking, because blockContentPlayback below has already
            // blocked content. On any other finished status it drops the item, moves on and
            // unblocks content if no ad is left.
            NOT_LOADED, LOADING -> {
                scope.launch {
                    val loadStatus = AdItemFlows.awaitLoadedStatus(adItem)
                    if (loadStatus == LOADED) {
                        subscribeAdItem(adItem)
                        handleAdBreak(adItem.loadState, shouldBlockPlayback = false)
                    } else if (loadStatus.isFinished) {
                        currentAdItem = null
                        playNextAdFromQueue()
                        if (!isAd) {
                            unblockContentPlayback()
                        }
                    }
                }
                // Block content playback while the ad item is still loading.
                blockContentPlayback()
            }
            // Items that failed or were destroyed are skipped and the next queued item is tried.
            ERROR, DESTROYED -> {
                currentAdItem = null
                playNextAdFromQueue()
            }
        }
    }

    /**
     * Marks every remaining queued item DESTROYED while emptying the queue.
     */
    private fun destroyQueuedAds() {
        while (adQueue.peek() != null) {
            adQueue.poll()?.setStatus(DESTROYED)
        }
    }

    private fun removeEventListeners() {
        eventEmitter.off(::onPlay)
        eventEmitter.off(::onPlaybackFinished)
    }

    /**
     * A playlist ads manager is started directly; any other item is started only when its cue
     * points allow it.
     */
    private fun playCurrentAd() {
        val adItem = currentAdItem ?: return
        val adsManager = getAdsManager(adItem)
        if (adsManager?.isPlaylist == true) {
            startAdItem(adItem)
        } else {
            checkAdCuePoints(adItem)
        }
    }

    /**
     * Hands the item's offset (resolved against the content duration, in seconds) and its
     * replace-content duration, which defaults to zero, to handleReplaceContentDuration.
     * logDurationReplaced reports it if the duration is replaced.
     */
    private fun finishCurrentAdItem() {
        currentAdItem?.also { adItem ->
            val currentPosition = adItem.resolveOffset(timeService.duration).toDuration(DurationUnit.SECONDS)

            val duration = adItem.adItem.replaceContentDuration.duration ?: Duration.ZERO
            handleReplaceContentDuration(
                playbackService = playbackService,
                store = store,
                playbackTimeProvider = playbackTimeProvider,
                currentPosition = currentPosition,
                duration = duration,
                onReplaced = ::logDurationReplaced
            )
        }

        // The break is read before the item's ad break is cleared and the reference dropped, so
        // the finished event can still carry it.
        val finishedAdBreak = currentAdItem?.loadState

        currentAdItem?.setAdBreak(null)
        currentAdItem = null

        // AdBreakFinished is emitted only for a break whose content pause was requested, which
        // pairs it with the AdBreakStarted emitted on CONTENT_PAUSE_REQUESTED.
        if (contentPauseRequested) {
            contentPauseRequested = false
            eventSender.emitAdBreakFinished(finishedAdBreak)
        }

        adPlayer.stop()
        if (restoreEnabled) {
            playNextAdFromQueue()
            if (!isAd) {
                unblockContentPlayback()
            }
        } else {
            restoreEnabled = true
        }
    }

    /**
     * Returns null for a null item; otherwise it asks adsComponentsProvider for the item's
     * manager, which may also be null.
     */
    private fun getAdsManager(adItem: AdItemState?) = adItem?.let { adsComponentsProvider.getAdsManager(adItem) }

    private fun registerPlayerListeners() {
        eventEmitter.on(PlayerEvent.Play::class, ::onPlay)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
    }

    /**
     * A playlist ads manager is destroyed outright. Otherwise the pending break is discarded only
     * after a content pause, and the item is stopped. An item without an ads manager is left
     * untouched and emits no Info event.
     */
    private fun discardCurrentAd() {
        currentAdItem?.also { adItem ->
            getAdsManager(adItem)?.apply {
                if (isPlaylist == true) {
                    destroy()
                } else {
                    // Discard any pending Ad Breaks.
                    if (contentPauseRequested) {
                        discardAdBreak()
                    }
                    adItem.stop()
                }
                adItem.ad?.also { if (it.isLinear) adItem.setAd(null) }
                val warning = "The IMA ad break ${adItem.adItem} was discarded."
                eventEmitter.emit(PlayerEvent.Info(warning))
            }
        }
    }

    /**
     * The state listener is notified first, then start is run on the main looper through
     * mainHandler.
     */
    private fun startAdsManager(adItem: AdItemState) {
        val adsManager = getAdsManager(adItem) ?: return
        adStartedCallback?.onAdsStateChanged(adItem)
        ThreadingUtil.runOnMainThread(mainHandler) { adsManager.start() }
    }

    private fun startAdItem(adItem: AdItemState) {
        startAdsManager(adItem)
    }

    /**
     * An already started item is stopped and started again. Otherwise each cue point is compared
     * in order with the current content time; the first reached one ends the search with adPending
     * set, unless a skip was requested.
     */
    private fun checkAdCuePoints(adItem: AdItemState) {
        if (adItem.isStarted) {
            adItem.stop()
            startAdsManager(adItem)
            return
        }
        val currentPosition = store.playbackState.currentTime.value
        // A negative content duration is treated as unknown, so a post-roll cue point is not reached yet.
        val duration = timeService.duration.takeIf { it >= 0.0 } ?: Double.MAX_VALUE
        getAdsManager(adItem)?.adCuePoints?.forEach { cuePoint ->
            val cuePointInternal = if (cuePoint < 0) duration.toFloat() else cuePoint
            if (cuePointInternal <= currentPosition) {
                // A skip request consumes the reached cue point without marking an ad as pending,
                // and the request is reset so it applies only once.
                adPending = !adItem.isSkipRequested
                adItem.resetSkipRequested()
                currentAdItem = null
                return
            }
        }
        // none of the cue points were reached, so advance to the next one
        currentAdItem = null
        playNextAdFromQueue()
    }

    /**
     * LinkedBlockingQueue has no capacity bound here, so add always returns true.
     */
    private fun enqueueAdItem(adItem: AdItemState): Boolean = adQueue.add(adItem)

    private fun subscribeAdItem(adItem: AdItemState) {
        if (adItem in adItemJobs) {
            return
        }

        // Each item gets its own manager state from adEventRelayProvider. Its event and error
        // flows are collected on the main scope, and anything arriving after release is dropped.
        val adsManagerState = adEventRelayProvider.createState(adItem.adItem)
        adItemJobs[adItem] = AdItemJobs(
            listOf(
                scope.launch {
                    adsManagerState.adEvents.collect { event ->
                        if (!released) {
                            handleAdEvent(adItem, event)
                        }
                    }
                },
                scope.launch {
                    adsManagerState.adErrors.collect { error ->
                        if (!released) {
                            handleAdError(adItem, error)
                        }
                    }
                },
            )
        )
        adItem.addErrorListener(adItemListener)
    }

    /**
     * Cancels the item's collectors and detaches the error listener; the map entry stays, so
     * subscribeAdItem will not subscribe that item again.
     */
    private fun cancelAdItemJobs(adItem: AdItemState) {
        adItem.removeErrorListener(adItemListener)
        adItemJobs[adItem]?.jobs?.forEach { it.cancel() }
    }

    /**
     * Only a true status moves on. It clears adPending, queues the item again and tries to play
     * from the queue.
     */
    private fun handleAdItemLoaded(adItem: AdItemState, status: Boolean) {
        if (!status) {
            return
        }

        adPending = false
        enqueueAdItem(adItem)
        playNextAdFromQueue()
    }

    /**
     * Ignored while casting. Otherwise a play resets playbackFinished so that a later unblock
     * takes effect, and tries to start a queued ad such as a pre-roll.
     */
    private fun onPlay(event: PlayerEvent.Play) {
        if (isCastActive) {
            return
        }

        // A play action resets the playbackFinished flag.
        playbackFinished = false
        playNextAdFromQueue()
    }

    /**
     * Ignored while casting. Setting the flag before trying the queue keeps content blocked after
     * a post-roll finishes.
     */
    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        if (isCastActive) {
            return
        }
        playbackFinished = true
        playNextAdFromQueue()
    }

    private fun sendAdBreakMetadata() {
        eventSender.emitAdBreakStarted(currentAdItem?.loadState)
    }

    /**
     * A null break always passes the filter. In both branches content is unblocked at the end if
     * no ad remains pending, current or queued.
     */
    private fun handleAdBreak(adBreak: AdBreakWithAds?, shouldBlockPlayback: Boolean) {
        val shouldPlayAhead = adBreak == null || shouldPlayAdBreakFilter(adBreak)

        if (!shouldPlayAhead) {
            discardCurrentAd()
            currentAdItem = null
            playNextAdFromQueue()
        } else {
            // For a loaded non-playlist item that has not started yet, blocking is left until a
            // cue point is actually reached.
            if (shouldBlockPlayback) {
                val adsManager = getAdsManager(currentAdItem)
                // Block content playback right away for playlists or for ad items that already started.
                when {
                    adsManager?.isPlaylist == true -> {
                        blockContentPlayback()
                    }
                    currentAdItem?.isStarted == true -> {
                        blockContentPlayback()
                    }
                }
            }
            playCurrentAd()
        }

        if (!isAd) {
            unblockContentPlayback()
        }
    }

    /**
     * Events are taken from the item's own flow, but most branches act on currentAdItem, which can
     * be a different item or null.
     */
    private fun handleAdEvent(adItem: AdItemState, adEvent: AdEvent) {
        when (adEvent.type) {
            // Emits AdBreakStarted before setting the flag that later gates AdBreakFinished in
            // finishCurrentAdItem.
            CONTENT_PAUSE_REQUESTED -> {
                sendAdBreakMetadata()
                contentPauseRequested = true
            }
            CONTENT_RESUME_REQUESTED -> finishCurrentAdItem()
            // A fetch error clears adPending so isAd can become false and content can be
            // unblocked.
            AD_BREAK_FETCH_ERROR -> {
                adPending = false
                finishCurrentAdItem()
            }
            STARTED -> {
                adPlaying = true
                val ad = adEvent.ad

                forwardAdEvent(adEvent)
                applyAdUiPreferences(ad)

                // Passes the ad's duration and skip offset with the current item to the sender,
                // which decides between skip and start.
                eventSender.skipOrStartAd(ad.duration, ad.skipTimeOffset, currentAdItem)
            }
            COMPLETED -> {
                eventSender.emitAdFinished(currentAdItem)
                currentAdItem?.setAd(null)
            }
            SKIPPED -> {
                eventSender.emitAdSkipped(currentAdItem)
                currentAdItem?.setAd(null)
            }
            CLICKED -> eventSender.emitAdClicked(currentAdItem?.ad?.clickThroughUrl)
            // TAPPED and ICON_FALLBACK_IMAGE_CLOSED toggle playback using the adPlaying flag and
            // not the manager's real state.
            TAPPED -> toggleAdPlayback(adItem)
            RESUMED -> adPlaying = true
            PAUSED -> adPlaying = false
            ICON_FALLBACK_IMAGE_CLOSED -> toggleAdPlayback(adItem)
            // The item is marked DESTROYED and its collectors are cancelled, so no later events
            // from this manager are handled.
            ALL_ADS_COMPLETED -> {
                adItem.setStatus(DESTROYED)
                cancelAdItemJobs(adItem)
            }
            // Only LOG events whose type is adPlayError become ad errors. A missing errorCode
            // falls back to IMA's UNKNOWN_ERROR number, and the message may be null.
            LOG -> {
                if (adEvent.adData["type"] == "adPlayError") {
                    val errorCode = adEvent.adData["errorCode"]?.toInt() ?: AdError.AdErrorCode.UNKNOWN_ERROR.errorNumber
                    val errorEvent = PlayerEvent.AdError(
                        adItem.adItem.toAdItem(),
                        errorCode,
                        adEvent.adData["errorMessage"],
                        adItem.loadState
                    )
                    eventSender.emitAdError(errorEvent)
                }
            }
            MIDPOINT -> eventSender.emitQuartile(AdQuartile.MidPoint)
            FIRST_QUARTILE -> eventSender.emitQuartile(AdQuartile.FirstQuartile)
            THIRD_QUARTILE -> eventSender.emitQuartile(AdQuartile.ThirdQuartile)
            else -> Unit
        }
    }

    private fun forwardAdEvent(event: AdEvent) {
        currentAdItem?.let {
            ImaAdEventHelper.handleImaAdEvent(it, event, ::emitWarning)
        }
    }

    private fun emitWarning(warning: PlayerWarningCode, message: String) {
        eventEmitter.emit(PlayerEvent.Warning(warning, message))
    }

    private fun logDurationReplaced() {
        val message = "Applied ad content duration replacement."
        eventEmitter.emit(PlayerEvent.Info(message))
    }

    // Warns when the configured IMA UI preferences cannot be applied to the ad.
    private fun applyAdUiPreferences(ad: com.google.ads.interactivemedia.v3.api.Ad) {
        // The Ima UI type never warns. Disabled warns when the ad reports that its UI is not
        // disabled. The element check warns only if a preference is set and differs from the ad's
        // elements as a set, ignoring order and duplicates.
        val imaConfig = adConfig.imaConfig

        val uiDisabled: Boolean = when (imaConfig.uiType) {
            ImaUiType.Disabled -> ad.isUiDisabled
            ImaUiType.Ima -> true
        }

        val imaUiElements: Set<UiElement>? = imaConfig.uiElements?.map { it.toUiElement() }?.toSet()
        val uiElementsMatch = if (imaUiElements != null) imaUiElements == ad.uiElements.toSet() else true

        if (!uiDisabled) {
            val warning = "It is not possible to disable the IMA UI for the current Ad, but the player was configured to disabling it if possible."
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.DisablingImaUiFailed, warning))
        }

        if (!uiElementsMatch) {
            val warning = "It is not possible to apply the preferred IMA UI elements."
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.ApplyingImaUiElementPreferenceFailed, warning))
        }
    }

    /**
     * The flag is flipped after the call even when the item has no ads manager, so it can drift
     * from the actual playback state.
     */
    private fun toggleAdPlayback(adItem: AdItemState) {
        val adsManager = getAdsManager(adItem)

        if (adPlaying) {
            adsManager?.pause()
        } else {
            adsManager?.resume()
        }

        adPlaying = !adPlaying
    }

    /**
     * Converts the IMA error into a player AdError event carrying the item, the error number, the
     * message and the item's ad break.
     */
    private fun handleAdError(adItem: AdItemState, adErrorEvent: AdErrorEvent) {
        eventSender.emitAdError(adItem.adItem.createAdErrorEvent(adErrorEvent.error, adItem.loadState))
    }

    private fun InternalAdItem.createAdErrorEvent(error: AdError, config: AdConfig): PlayerEvent.AdError
            = PlayerEvent.AdError(this.toAdItem(), error.errorCodeNumber, error.message, config)
}
