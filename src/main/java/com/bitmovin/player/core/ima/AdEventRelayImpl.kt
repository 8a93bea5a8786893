/*
 * Bridges IMA's listener callbacks to coroutine flows. The listeners sit on one AdsManager at a
 * time, and each callback launches a coroutine in the given scope that emits the event or error
 * into a shared flow. The flows outlive attach and detach, so collectors keep their subscription
 * when the manager is swapped.
 */
package com.bitmovin.player.core.ima

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class AdEventRelayImpl(private val mainScope: CoroutineScope) : AdEventRelay {
    /**
     * With default settings these flows keep no replay or buffer. Events emitted while nobody
     * collects are dropped, and emit suspends until the current subscribers take the value.
     */
    override val adEvents = MutableSharedFlow<AdEvent>()
    override val adErrors = MutableSharedFlow<AdErrorEvent>()

    private var adsManager: AdsManager? = null
    /**
     * emit suspends but the listener callback cannot, so each event gets its own launched
     * coroutine.
     */
    private val adEventListener: AdEvent.AdEventListener = AdEvent.AdEventListener { adEvent ->
        mainScope.launch {
            adEvents.emit(adEvent)
        }
    }
    private val adErrorListener: AdErrorEvent.AdErrorListener =
        AdErrorEvent.AdErrorListener { adErrorEvent ->
            mainScope.launch {
                adErrors.emit(adErrorEvent)
            }
        }

    fun detach() {
        adsManager?.removeAdEventListener(adEventListener)
        adsManager?.removeAdErrorListener(adErrorListener)
        adsManager = null
    }

    fun attach(adsManager: AdsManager) {
        // Listeners are first removed from any previous manager. Re-attaching, even to the same
        // manager, therefore never leaves a listener registered twice.
        detach()

        this.adsManager = adsManager
        adsManager.addAdEventListener(adEventListener)
        adsManager.addAdErrorListener(adErrorListener)
    }
}
