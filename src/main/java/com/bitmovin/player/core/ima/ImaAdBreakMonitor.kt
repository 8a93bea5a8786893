/*
 * Watches ad items whose ads have completed. For each one, it collects the item's relayed IMA ad
 * events in its own scope and turns them into state changes on the AdItemState and into player
 * warnings. A break-ready event fills in the item's ad metadata and marks the item started. A
 * fetch error emits a warning and requests a skip. Collection lasts until dispose cancels the
 * scope.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.event.EventEmitter
import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ImaAdBreakMonitor(
    coroutineScope: CoroutineScopeProvider,
    private val eventEmitter: EventEmitter,
    private val imaAdEventRelayProvider: AdsManagerProvider,
) : AdsCompletionListener {
    private val scope = coroutineScope.createMainScope("ImaAdBreakMonitor")

    /**
     * Passed to the metadata factory and the event helper so their problems surface as player
     * warning events.
     */
    private val warningHandler: (PlayerWarningCode, String) -> Unit = { code, message ->
        eventEmitter.emit(PlayerEvent.Warning(code, message))
    }

    override fun onAdsCompleted(scheduledAdItem: AdItemState) {
        scope.launch {
            // The provider's relay for the item is used, so events from whichever manager is
            // attached to it, now or later, reach this collector. Collecting a shared flow never
            // finishes on its own.
            imaAdEventRelayProvider.createState(scheduledAdItem.adItem).adEvents.collect(
                AdEventCollector(
                    scheduledAdItem,
                    this@ImaAdBreakMonitor
                )
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    /**
     * Nested rather than inner, so it reaches the monitor's private emitter and warning handler
     * through the passed reference.
     */
    private class AdEventCollector(
        private val scheduledAdItem: AdItemState,
        private val monitor: ImaAdBreakMonitor
    ) : FlowCollector<AdEvent> {
        override suspend fun emit(value: AdEvent) {
            // Every other event type is ignored here.
            when (value.type) {
                AdEvent.AdEventType.AD_BREAK_READY -> {
                    // The ad metadata is set first; a break-ready event usually carries no ad,
                    // and then the helper, which would clear the item's ad, is not called.
                    scheduledAdItem.setAd(
                        AdMetadataFactory.createAd(
                            value.adData,
                            scheduledAdItem.offset,
                            monitor.warningHandler
                        )
                    )

                    if (value.ad != null) {
                        ImaAdEventHelper.handleImaAdEvent(scheduledAdItem, value, monitor.warningHandler)
                    }

                    // Set only after the metadata and any per-ad handling, so the item's ad is in
                    // place by the time the item counts as started.
                    scheduledAdItem.setStarted(true)
                }

                AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                    monitor.eventEmitter.emit(
                        PlayerEvent.Warning(
                            PlayerWarningCode.AdBreakFetchingFailed,
                            "An ad break fetch error occurred. The ad break will not play back any ads."
                        )
                    )
                    // Since no ads will play for this break, the item is flagged to be skipped.
                    scheduledAdItem.setSkipRequested(true)
                }

                else -> Unit
            }
        }
    }
}
