/*
 * Requests ads from the IMA SDK for scheduled ad items and turns the SDK's asynchronous replies
 * into load states and player events. schedule marks an item LOADING, builds a request from either
 * an inline ads response or the source's tag URL, adds the item to loadingAdItems and asks a
 * per-item loader to request ads. Loaded and error events from the loader controller are collected
 * on mainScope, started in init. Each handler acts only while its item is still in loadingAdItems,
 * so a reply for an item cleared by load or release is ignored. A loaded item gets an initialized
 * AdsManager and a VAST or VMAP config, while a failure is passed to the one registered
 * AdLoadListener.
 */
package com.bitmovin.player.core.ima

import android.view.ViewGroup
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.ads.AdContainer
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdLoadListener
import com.bitmovin.player.core.ads.AdManager2
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.ads.LoadState
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.cast.CastUtil
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.deficiency.PlayerEventEmitter
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.state.PlayerStore
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ImaAdScheduler(
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter3,
    private val deficiencyService: PlayerEventEmitter,
    private val adConfig: InternalAdConfig,
    private val timeService: TimeService,
    private val adPlayer: VideoAdPlayer,
    private val imaDependencyCreator: AdComponentFactory,
    private var adContainer: ViewGroup?,
    private val adEventRelayProvider: AdsManagerProvider,
    private val imaAdsComponentsProvider: AdsManagersController,
    private val imaAdLoaderProvider: AdsLoaderController,
    coroutineScope: CoroutineScopeProvider
) : AdManager2, AdContainer {

    /**
     * Only one listener is kept: addListener replaces any earlier one, and while this is null,
     * request failures reach no one.
     */
    private var adEventListener: AdLoadListener? = null
    /**
     * The factory is created on first use, which happens only when a scheduled source carries an
     * inline ads response.
     */
    private val lazyAdsRequestFactory = lazy { imaDependencyCreator.createAdsProvider() }
    /**
     * Items with a request in flight. The list is replaced, never mutated, and membership decides
     * whether a later loaded or error event is still acted on.
     */
    private var loadingAdItems: List<AdItemState> = emptyList()
    /**
     * Cancelled in release, which ends both event collectors launched in init.
     */
    private val mainScope = coroutineScope.createMainScope()
    /**
     * IMA polls this provider for the content position, and each poll builds a fresh update from
     * the current player state.
     */
    private val contentProgressProvider = ContentProgressProvider { createProgressUpdate() }
    private val imaSdkSettings: ImaSdkSettings

    init {
        setAdContainer(adContainer)
        // Error events and loaded events are collected in separate coroutines on mainScope, and
        // both handlers read and replace loadingAdItems.
        mainScope.launch {
            imaAdLoaderProvider
                .getAdErrorFlow()
                .collect { handleAdErrorEvent(it) }
        }
        mainScope.launch {
            imaAdLoaderProvider
                .getAdEventFlow()
                .collect { handleAdsManagerLoaded(it) }
        }
        imaSdkSettings = createSdkSettings()
    }

    /**
     * Cancelling first stops the collectors. Clearing loadingAdItems then means no pending item
     * can still be marked loaded or failed, and the container reference is dropped last.
     */
    override fun release() {
        mainScope.cancel()
        load()
        setAdContainer(null)
    }

    private fun isAdsEnabled(): Boolean {
        // Returns the discardAdsWhileCasting flag unchanged.
        return adConfig.discardAdsWhileCasting
    }

    private fun getAdsRequestFactory() = lazyAdsRequestFactory.value

    private fun createProgressUpdate(): VideoProgressUpdate {
        // -1.0 marks a duration that is not known yet
        if (!isAdsEnabled()
            && CastUtil.isCasting(store.castState.connectionState.value)
            || timeService.duration == -1.0
        ) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }
        return VideoProgressUpdate(
            TimeConverter.toMillis(store.playbackState.currentTime.value),
            TimeConverter.toMillis(timeService.duration),
        )
    }

    /**
     * The user callback runs before the fields below are set, so playerType, playerVersion,
     * auto-play of ad breaks and debug mode always end as set here, whatever the callback chose.
     */
    private fun createSdkSettings(): ImaSdkSettings {
        val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
        adConfig.imaConfig.beforeInitializationCallback?.beforeInitialization(settings)
        settings.playerType = "bitmovin-player-android"
        settings.playerVersion = "3.132.0"
        settings.setAutoPlayAdBreaks(false)
        settings.setDebugMode(false)
        return settings
    }

    private fun handleAdsManagerLoaded(adsLoadedEvent: AdsManagerLoadedEvent) {
        // The cast assumes every loaded event carries the AdsRequestUserContext that schedule
        // attached to its request.
        val adsRequestUserContext = adsLoadedEvent.userRequestContext as AdsRequestUserContext
        val scheduledAdItem = adsRequestUserContext.scheduledAdItem

        // An item that is no longer pending, because it was cleared by load or release or has
        // already failed, is skipped, so its manager is never initialized.
        if (!loadingAdItems.contains(scheduledAdItem)) {
            return
        }
        // Milliseconds from the requestStartTime held in the request context to the arrival of
        // this event.
        val adLoadingTime = System.currentTimeMillis() - adsRequestUserContext.requestStartTime
        val currentAdSource = scheduledAdItem.adItem.adSources[scheduledAdItem.currentIndex]
        val source = ImaAdUtils.toImaSource(currentAdSource)
        val adsManager = adsLoadedEvent.adsManager
        // The user's adsManagerAvailableCallback receives the manager before init is called on it.
        notifyAdsManagerAvailable(adsManager)
        val settings = imaDependencyCreator.createAdsRenderingSettings()
        ImaAdUtils.configureRenderingSettings(
            settings,
            adConfig.imaConfig.uiElements,
            adConfig.imaConfig.uiType,
            source.videoLoadTimeout
        )
        adsManager.init(settings)
        // The manager is initialized with rendering settings before the relay and the components
        // controller receive it.
        adEventRelayProvider.setAdsManager(scheduledAdItem.adItem, adsManager)
        scheduledAdItem.resetSkipRequested()
        scheduledAdItem.stop()
        imaAdsComponentsProvider.attachAdsManager(scheduledAdItem, adsManager)

        val adConfig: ImaAdBreakConfigImpl

        // VAST yields a single ad break with the content duration, where the unknown -1.0 becomes
        // 0.0 and 120.0 stays 120.0. VMAP only sets a config and sets no ad.
        if (PlaylistSource.isVast(adsManager)) {
            val duration = timeService.duration.takeUnless { it == -1.0 } ?: 0.0
            val scheduledAdBreak = ScheduledImaAdBreak(
                scheduledAdItem,
                duration = duration,
                adTagType = AdTagType.Vast
            )
            adConfig = scheduledAdBreak
            scheduledAdItem.setAdConfig(adConfig)
            scheduledAdItem.setAd(scheduledAdBreak)
        } else {
            adConfig = ImaAdBreakConfigImpl(scheduledAdItem, AdTagType.Vmap)
            scheduledAdItem.setAdConfig(adConfig)
        }
        // The event carries the load state read before LOADED is set below, so listeners see the
        // state from before this handler finishes.
        eventEmitter.emit(
            PlayerEvent.AdManifestLoaded(
                adConfig,
                scheduledAdItem.loadState,
                adLoadingTime
            )
        )
        val adPodSource = ImaAdUtils.getAdPodSource(currentAdSource)
        adPodSource?.adsResponse
        val imaSource = source as AdSource2.ImaSource
        imaSource.source
        // The item is marked loaded and removed from the pending list last, after all events are
        // out.
        scheduledAdItem.setLoadState(LoadState.LOADED)
        loadingAdItems = loadingAdItems.minus(scheduledAdItem)
    }

    /**
     * The item's currentIndex selects its source. An inline adsResponse takes precedence over the
     * tag URL, and the VAST load timeout is converted with TimeConverter.toMillis.
     */
    override fun schedule(scheduledAdItem: AdItemState) {
        scheduledAdItem.setLoadState(LoadState.LOADING)
        val requestUserContext = AdsRequestUserContext(scheduledAdItem)
        val request = ImaSdkFactory.getInstance().createAdsRequest()
        val currentAdSource = scheduledAdItem.adItem.adSources[scheduledAdItem.currentIndex]
        val adPodSource = ImaAdUtils.getAdPodSource(currentAdSource)
        val adsResponse = adPodSource?.adsResponse
        if (adsResponse != null) {
            request.adsResponse = getAdsRequestFactory().toAdsResponse(adsResponse)
        } else {
            request.adTagUrl = currentAdSource.source
        }
        request.userRequestContext = requestUserContext
        request.contentProgressProvider = contentProgressProvider
        request.vastLoadTimeout =
            TimeConverter.toMillis(ImaAdUtils.toImaSource(currentAdSource).vastLoadTimeout).toFloat()

        // This emits AdManifestLoad before the loader exists and replaces the item's config with
        // one that has no tag type.
        ImaAdUtils.notifyAdManifestLoad(scheduledAdItem, eventEmitter)

        val adsLoader = imaAdLoaderProvider.createAdsLoader(scheduledAdItem, adPlayer, imaSdkSettings)
        // The item is added to the pending list before requestAds, so a reply delivered to the
        // collectors finds it there.
        loadingAdItems = loadingAdItems.plus(scheduledAdItem)
        // Records whether a container was set at scheduling time; a later setAdContainer call does
        // not update it.
        scheduledAdItem.isInViewGroup = adContainer != null
        adsLoader.requestAds(request)
        request.adTagUrl
    }

    private fun handleAdErrorEvent(error: AdErrorEvent) {
        // A safe cast, so an event without this context takes the fail-all branch instead of
        // throwing.
        val adsRequestContext = error.userRequestContext as? AdsRequestUserContext

        if (adsRequestContext == null) {
            // The failed request cannot be identified, so every pending request is failed
            val adsLoadingItems = loadingAdItems
            // A snapshot is taken and the list cleared before any callback runs, so items
            // scheduled from inside a callback stay pending.
            loadingAdItems = emptyList()
            adsLoadingItems.forEach {
                val adBreakConfig = ImaAdBreakConfigImpl(it, AdTagType.Unknown)
                adEventListener?.onAdRequested(
                    it,
                    PlayerErrorCode.InconsistentStateInIntegration.value,
                    "Unable to handle error event by IMA due to missing user request context. " +
                        "Error=${error.error} UserRequestContext=${error.userRequestContext}",
                    adBreakConfig
                )
            }
            // One warning is sent per such event, however many items failed, even if none did.
            deficiencyService.onWarning(
                PlayerEvent.Warning(
                    PlayerWarningCode.InconsistentStateInIma,
                    "Received unexpected error event from IMA, " +
                        "marked all currently loading ads as failed."
                )
            )
            return
        }

        val scheduledAdBreak = adsRequestContext.scheduledAdItem
        // An error for an item that is not pending is dropped with no listener call and no
        // warning.
        if (loadingAdItems.contains(scheduledAdBreak)) {
            loadingAdItems = loadingAdItems.minus(scheduledAdBreak)
            val adBreakConfig = ImaAdBreakConfigImpl(scheduledAdBreak, AdTagType.Unknown)
            adEventListener?.onAdRequested(
                scheduledAdBreak,
                error.error.errorCodeNumber,
                error.error.message,
                adBreakConfig
            )
        }
    }

    override fun setAdContainer(adContainer: ViewGroup?) {
        // Only stores the reference, which affects the isInViewGroup value of later schedule
        // calls.
        this.adContainer = adContainer
    }

    // Drops all pending ad requests
    override fun load() {
        // In-flight SDK requests keep running, but both handlers ignore their later replies.
        this.loadingAdItems = emptyList()
    }

    override fun addListener(listener: AdLoadListener) {
        this.adEventListener = listener
    }

    private fun notifyAdsManagerAvailable(manager: AdsManager) {
        adConfig.imaConfig.adsManagerAvailableCallback?.onAdsManagerAvailable(manager)
    }
}
