/*
 * Loads scheduled ad items into ad breaks on a main-thread scope and reports the outcome through
 * the ad break store, the event emitter and one load listener. Each scheduled item first gets a
 * placeholder break and the LOADING state, then goes down a path chosen by its current source.
 * Bitmovin sources resolve VAST or VMAP: a VMAP yields new store entries, while a VAST becomes a
 * BitmovinAdBreak on the item itself. IMA sources fetch XML with a timeout and either expand it as
 * VMAP into new store entries or re-queue the item as IMA sources carrying that XML. Cancelling
 * the scope in release stops every load still in flight.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.ImaDependencyFactory
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.advertising.DefaultAdBreak
import com.bitmovin.player.core.ads.AdBreakStore
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdLoadListener
import com.bitmovin.player.core.ads.AdManager2
import com.bitmovin.player.core.ads.AdPodSource
import com.bitmovin.player.core.ads.AdSourceType2
import com.bitmovin.player.core.ads.LoadState
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.vmap.VmapAdBreakMapper
import com.bitmovin.vastclient.internal.AdClient
import com.bitmovin.vastclient.internal.VastResponse
import com.bitmovin.vastclient.internal.VmapResponse
import com.bitmovin.vastclient.internal.deficiency.Error
import com.bitmovin.vastclient.internal.deficiency.VmapError
import com.bitmovin.vastclient.internal.util.Err
import com.bitmovin.vastclient.internal.util.Ok

import java.util.UUID

import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class VastAdLoader(
    private val adClient: AdClient,
    private val vastResponseMapper: VastResponseMapper,
    private val coroutineScope: CoroutineScopeProvider,
    private val timeService: TimeService,
    private val eventEmitter: ImaDependencyFactory.EventEmitter3,
    private val vmapAdTranslator: VmapAdBreakMapper,
    private val adSchedule: AdBreakStore,
) : AdManager2 {

    /**
     * Every load coroutine is launched here, so release cancels all of them together.
     */
    private val scope = createMainScope(coroutineScope)
    /**
     * Only one listener is kept: addListener overwrites the previous one. Errors raised while it
     * is null are dropped.
     */
    private var listener: AdLoadListener? = null

    /**
     * Nothing is preloaded; work starts only when schedule is called.
     */
    override fun load() {
        // no-op
    }

    /**
     * Each call starts its own coroutine, so scheduling the same item twice runs two loads side by
     * side.
     */
    override fun schedule(scheduledAdItem: AdItemState) {
        scope.launch {
            loadAdItem(scheduledAdItem)
        }
    }

    override fun addListener(listener: AdLoadListener) {
        this.listener = listener
    }

    override fun release() {
        scope.cancel()
    }

    private suspend fun loadAdItem(adItem: AdItemState) {
        // The mark is taken before the placeholder is built, so the reported load time covers the
        // whole load.
        val monitorStart = TimeSource.Monotonic.markNow()
        val newAdBreak = createAdBreak(adItem)
        // The placeholder and LOADING state are set before any fetch, so observers see a break
        // with no ads while loading.
        adItem.updateLoadState(LoadState.LOADING)
        adItem.updateAd(newAdBreak)
        adItem.updateAdConfig(newAdBreak)
        eventEmitter.emitManifestLoad(newAdBreak)

        // currentIndex picks which source is tried. Progressive and interstitial sources throw,
        // and the exception ends the launched coroutine.
        when (val source = adItem.adItem.sources[adItem.currentIndex]) {
            is AdSource2.BitmovinSource -> loadBitmovinSource(adItem, source, monitorStart)
            is AdSource2.ImaSource -> loadImaSource(adItem, source, monitorStart)
            is AdSource2.ProgressiveSource,
            is AdSource2.InterstitialSource -> {
                // This should not happen
                throw IllegalStateException("Unexpected source type: $source")
            }
        }
    }

    private suspend fun loadBitmovinSource(
        adItem: AdItemState,
        source: AdSource2.BitmovinSource,
        monitorStart: TimeSource.Monotonic.ValueTimeMark,
    ) {
        // An ImaAdPodSource context goes to resolveVast, which reuses XML already fetched. Any
        // other context triggers a fresh fetch.
        val loadVastResult =
            when (val context = source.bitmovinAdvertisingContext) {
                is AdPodSource.ImaAdPodSource -> resolveVast(
                    source,
                    context,
                )
                else -> fetchAndResolveVast(source)
            }

        when (loadVastResult) {
            is Ok -> when (val vastResult = loadVastResult.value) {
                is VmapResponse -> {
                    // The item's current break is reported, or a fresh placeholder with a new id
                    // if the item has none.
                    eventEmitter.emitManifestLoaded(
                        adItem.loadState ?: createAdBreak(adItem),
                        monitorStart.elapsedNow().inWholeMilliseconds,
                    )
                    // Each VMAP break becomes its own store entry. The item is still marked
                    // LOADED, but its break stays the empty placeholder.
                    vmapAdTranslator
                        .mapAdBreaks(vastResult, source)
                        .forEach(adSchedule::add)
                    adItem.updateLoadState(LoadState.LOADED)
                }
                is VastResponse -> {
                    // The mapped VAST break replaces the placeholder, and LOADED is set before the
                    // loaded event is emitted.
                    val adBreak2 = mapVastAdBreak(vastResult, adItem)
                    adItem.updateAd(adBreak2)
                    adItem.updateAdConfig(adBreak2)
                    adItem.updateLoadState(LoadState.LOADED)
                    eventEmitter.emitManifestLoaded(
                        adBreak2,
                        monitorStart.elapsedNow().inWholeMilliseconds,
                    )
                }
            }
            is Err -> {
                loadVastResult.error.toString()
                // On failure only the listener is told, and the item stays in LOADING.
                listener?.reportAdError(adItem, loadVastResult.error)
            }
        }
    }

    /**
     * The whole body runs on the IO dispatcher, so state updates and events on this path happen
     * off the main thread.
     */
    private suspend fun loadImaSource(
        adItem: AdItemState,
        source: AdSource2.ImaSource,
        monitorStart: TimeSource.Monotonic.ValueTimeMark,
    ) = withContext(coroutineScope.dispatchers.io) {
        // The fetch alone is bounded by vastLoadTimeout in seconds, e.g. 5 gives a 5 s limit.
        // Running past it gives a timeout Err, which is reported to the listener below.
        val loadVastResult = withTimeoutOrNull(source.vastLoadTimeout.seconds) {
            adClient.fetchXml(source.source)
        } ?: Err(Error.TimeoutError(VmapError.AdResponseRetrievalError))

        when (loadVastResult) {
            is Ok -> {
                val vastXml = loadVastResult.value
                // The fetched XML is parsed as VMAP. A failure here is handled by re-queuing the
                // item rather than by reporting an error.
                when (val result = adClient.resolveVmap(vastXml)) {
                    is Ok -> {
                        eventEmitter.emitManifestLoaded(
                            adItem.loadState ?: createAdBreak(adItem),
                            monitorStart.elapsedNow().inWholeMilliseconds,
                        )
                        vmapAdTranslator.mapAdBreaks(result.value, source)
                    }
                    // Reschedule the IMA sources with the already fetched XML as their context
                    is Err -> listOf(
                        AdItemState(
                            adItem.adItem.copy(
                                sources = adItem.adItem.sources.mapNotNull { it as? AdSource2.ImaSource }
                                    .map {
                                        // Each IMA source is copied with the fetched XML as its
                                        // context and loadWithBitmovin off. Non-IMA sources are
                                        // dropped by mapNotNull.
                                        it.copy(
                                            bitmovinAdvertisingContext = AdPodSource.ImaAdPodSource(vastXml),
                                            loadWithBitmovin = false,
                                        )
                                    },
                            ),
                            AdSourceType2.Ima,
                        ),
                    )
                }.forEach { adSchedule.add(it) }

                // The original item is DESTROYED in both outcomes because the store entries added
                // just above replace it.
                adItem.updateLoadState(LoadState.DESTROYED)
            }
            is Err -> {
                loadVastResult.toString()
                listener?.reportAdError(adItem, loadVastResult.error)
            }
        }
    }

    /**
     * Builds a placeholder with a random id. Its schedule time comes from the item's offset
     * resolved against the content duration. A replaceContentDuration of 30 s becomes 30.0, and a
     * missing value stays null.
     */
    private fun createAdBreak(adItem: AdItemState): DefaultAdBreak {
        return DefaultAdBreak(
            id = UUID.randomUUID().toString(),
            scheduleTime = adItem.resolveOffsetOrZero(timeService.duration),
            ads = emptyList(),
            replaceContentDuration = adItem.adItem.options.replaceContentDuration?.toDouble(DurationUnit.SECONDS),
        )
    }

    private fun mapVastAdBreak(
        vastResult: VastResponse,
        adItem: AdItemState,
    ): BitmovinAdBreak {
        val ads = vastResult.ads.map(vastResponseMapper::map)
        // The buffet fetches more ads lazily on IO and maps each one. It returns null once the
        // response's buffet has none left.
        val buffet = object : AdBuffet2 {
            override suspend fun next(): AdItem? = withContext(coroutineScope.dispatchers.io) {
                vastResult.adBuffet.next()
            }?.let(vastResponseMapper::map)
        }
        // Reusing the placeholder's id and schedule time keeps the loaded break matching the one
        // sent with emitManifestLoad.
        val defaultAdBreak = adItem.loadState as? DefaultAdBreak
        return defaultAdBreak?.let {
            BitmovinAdBreak(
                id = it.id,
                scheduleTime = it.scheduleTime,
                replaceContentDuration = it.replaceContentDuration,
                ads = ads,
                adBuffet = buffet,
            )
        } ?: BitmovinAdBreak(
            id = UUID.randomUUID().toString(),
            scheduleTime = adItem.resolveOffsetOrZero(timeService.duration),
            replaceContentDuration = adItem.adItem.options.replaceContentDuration?.toDouble(DurationUnit.SECONDS),
            ads = ads,
            adBuffet = buffet,
        )
    }

    /**
     * XML in the context is resolved within this coroutine's scope under the source's timeout. If
     * there is no XML, the source is fetched and resolved from scratch.
     */
    private suspend fun resolveVast(source: AdSource2.BitmovinSource, context: AdPodSource.ImaAdPodSource?) =
        withContext(coroutineScope.dispatchers.io) {
            context?.xmlElement?.let {
                adClient.vastClient.resolve(it, source.vastLoadTimeout.seconds, this)
            } ?: adClient.vastClient.fetchAndResolve(source.source, source.vastLoadTimeout.seconds)
        }

    private suspend fun fetchAndResolveVast(source: AdSource2.BitmovinSource) =
        withContext(coroutineScope.dispatchers.io) {
            // This goes through AdClient's own fetchAndResolve, not through vastClient as
            // resolveVast does.
            adClient.fetchAndResolve(source.source, source.vastLoadTimeout.seconds)
        }
}
