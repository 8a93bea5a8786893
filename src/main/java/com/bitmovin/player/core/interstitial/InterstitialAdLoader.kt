/*
 * Loads HLS interstitial ad breaks for scheduled ad items. Each schedule call launches a coroutine
 * on a main scope owned by this loader. The coroutine first marks the item LOADING with a
 * placeholder break and emits a manifest-load event. It then either builds the break from the
 * single asset URL or fetches a remote asset list and builds one ad per asset. On success the item
 * gets the finished break and becomes LOADED, and a manifest-loaded event carries the elapsed
 * time; on fetch failure only the registered listener is told. Release cancels the scope, stopping
 * pending loads.
 */
package com.bitmovin.player.core.interstitial

import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdLoadListener
import com.bitmovin.player.core.ads.AdManager2
import com.bitmovin.player.core.ads.LoadState
import com.bitmovin.player.core.ads2.AdBuffet2
import com.bitmovin.player.core.ads2.BitmovinAd
import com.bitmovin.player.core.ads2.BitmovinAdBreak
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.advertising.DefaultAdBreak
import com.bitmovin.player.core.assetlist.AdSourceInfo
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.hlsads.InterstitialSource
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * HLS interstitial ad loader that supports two modes:
 *
 * - **Asset**: the ad asset HLS URL is used directly.
 * - **Remote asset list**: fetches a JSON asset list from the URL.
 */
internal class InterstitialAdLoader(
    coroutineScope: CoroutineScopeProvider,
    private val eventEmitter: EventEmitter3,
    private val timeService: TimeService,
    private val assetListLoader: AssetListFetcher
) : AdManager2 {

    /**
     * Owned by this instance; once release cancels it, coroutines launched by schedule no longer
     * run.
     */
    private val scope = coroutineScope.createMainScope("InterstitialAdLoader")
    /**
     * Only one listener is kept: addListener replaces any earlier one, and while this is null,
     * fetch errors go unreported.
     */
    private var adEventListener: AdLoadListener? = null

    // Loading starts when an ad item is scheduled.
    override fun load() {}

    override fun schedule(scheduledAdItem: AdItemState) {
        scope.launch { loadAdItem(scheduledAdItem) }
    }

    override fun release() = scope.cancel()

    override fun addListener(adEventListener: AdLoadListener) {
        this.adEventListener = adEventListener
    }

    private suspend fun loadAdItem(adItemState: AdItemState) {
        // Only the first source is considered; if it is not an interstitial source, the item is
        // left untouched and no events are emitted.
        val adSource = adItemState.adItem.sources.first() as? AdSource2.InterstitialSource ?: return
        val timeSource = TimeSource.Monotonic
        // A monotonic mark, so the reported request duration is unaffected by wall-clock changes.
        val startMark = timeSource.markNow()

        // The placeholder request break has no ads; it is stored as both ad and adConfig until the
        // load finishes.
        val requestedAdBreak = createAdBreakRequest(adItemState, adSource)
        adItemState.loadState = LoadState.LOADING
        adItemState.ad = requestedAdBreak
        adItemState.adConfig = requestedAdBreak

        AdBreakUtils.emitManifestLoad(eventEmitter, requestedAdBreak)

        // Asset loads cannot fail here; only the asset-list path has an error branch.
        when (adSource.interstitialType) {
            is InterstitialSource.Asset -> {
                loadInlineAd(adSource, requestedAdBreak, adItemState, startMark)
            }
            is InterstitialSource.AssetList -> {
                loadRemoteAdInternal(adSource, requestedAdBreak, adItemState, startMark)
            }
        }
    }

    private fun loadInlineAd(
        adSource: AdSource2.InterstitialSource,
        requestedAdBreak: DefaultAdBreak,
        adItemState: AdItemState,
        startMark: TimeSource.Monotonic.ValueTimeMark,
    ) {
        val assetInfo = AdSourceInfo(
            url = adSource.interstitialType.url,
            duration = adSource.duration ?: -1.0,
        )
        val adBreak = createAdBreak(
            adSource = adSource,
            sources = listOf(assetInfo),
            scheduleTime = requestedAdBreak.scheduleTime,
            replaceContentDuration = AdBreakUtils.getDurationSeconds(adItemState, null),
            adBreakDuration = AdBreakUtils.getAdBreakDuration(adItemState.adItem)
        )

        adItemState.ad = adBreak
        adItemState.adConfig = adBreak
        adItemState.loadState = LoadState.LOADED

        // Measured after the break is built, so for inline assets the time covers only local work.
        val requestDurationMs = startMark.elapsedNow().inWholeMilliseconds
        AdBreakUtils.emitManifestLoaded(eventEmitter, adBreak, requestDurationMs)
    }

    private suspend fun loadRemoteAdInternal(
        adSource: AdSource2.InterstitialSource,
        requestedAdBreak: DefaultAdBreak,
        adItemState: AdItemState,
        startMark: TimeSource.Monotonic.ValueTimeMark,
    ) {
        // Suspends until the fetcher returns; the state updates that follow run back on this
        // loader's scope.
        when (val result = assetListLoader.fetch(url = adSource.interstitialType.url)) {
            is AssetListResult.Success -> {
                val adBreak = createAdBreak(
                    adSource = adSource,
                    sources = result.assetList.assets,
                    scheduleTime = requestedAdBreak.scheduleTime,
                    replaceContentDuration = AdBreakUtils.getDurationSeconds(adItemState, result.assetList.assets),
                    adBreakDuration = AdBreakUtils.getAdBreakDuration(adItemState.adItem)
                )

                adItemState.ad = adBreak
                adItemState.adConfig = adBreak
                adItemState.loadState = LoadState.LOADED

                val requestDurationMs = startMark.elapsedNow().inWholeMilliseconds
                AdBreakUtils.emitManifestLoaded(eventEmitter, adBreak, requestDurationMs)
            }
            is AssetListResult.Error -> {
                // On failure the item stays LOADING with the placeholder break and no
                // manifest-loaded event is sent; the error code and message go to the listener
                // with a null last argument.
                adEventListener?.onAdRequested(
                    adItemState,
                    result.error.code,
                    result.error.message,
                    null
                )
            }
        }
    }

    /** Ad source that provides no further ads. */
    private object EmptyAdSource : AdBuffet2 {
        override suspend fun next(): BitmovinAd? = null
    }

    private fun createAdBreak(
        adSource: AdSource2.InterstitialSource,
        sources: List<AdSourceInfo>,
        scheduleTime: Double,
        replaceContentDuration: Double?,
        adBreakDuration: Double?,
    ): BitmovinAdBreak {
        // The break id reuses the source id, matching the request break built earlier.
        val adBreakId = adSource.id

        // Every asset gets a fresh random id, so two assets with the same URL still become
        // distinct ads; an empty asset list yields a break with no ads.
        val bitmovinAds = sources.map { source ->
            HlsAd(
                id = UUID.randomUUID().toString(),
                streamUrl = source.url,
                duration = source.duration,
                adBreakDuration = adBreakDuration,
            )
        }

        return BitmovinAdBreak(
            id = adBreakId,
            scheduleTime = scheduleTime,
            replaceContentDuration = replaceContentDuration,
            ads = bitmovinAds,
            adSource = EmptyAdSource
        )
    }

    /**
     * Creates an ad break request for the ad scheduler.
     *
     * @param adItemState The ad item state.
     * @param adSource The interstitial ad source.
     * @return A [DefaultAdBreak] request.
     */
    private fun createAdBreakRequest(adItemState: AdItemState, adSource: AdSource2.InterstitialSource) =
        DefaultAdBreak(
            id = adSource.id,
            scheduleTime = adItemState.resolveOffsetOrZero(timeService.duration),
            ads = emptyList(),
            replaceContentDuration = adItemState.adItem.config.replaceContentDuration?.toDouble(DurationUnit.SECONDS)
        )
}
