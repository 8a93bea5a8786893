package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdWithSources
import com.bitmovin.player.core.event.AdEventLog
import com.bitmovin.player.core.event.InternalEventEmitter
import com.bitmovin.player.core.quartile.QuartileTracker
import com.bitmovin.player.core.quartile.events.AdClickEvent
import java.lang.ref.WeakReference

internal class AdClickHandler(
    adEventConsumer: QuartileTracker,
    eventEmitter: InternalEventEmitter
) : AdEventListener {

    /**
     * Weak references let this handler hold neither dependency alive; once either is collected,
     * clicks are dropped silently.
     */
    private val consumerRef = WeakReference(adEventConsumer)
    private val emitterRef = WeakReference(eventEmitter)

    override fun onEvent(ad: AdWithSources) {
        val consumer = consumerRef.get() ?: return
        val emitter = emitterRef.get() ?: return

        // Only the ad the tracker currently holds may be clicked; other clicks are logged and
        // produce no event.
        if (consumer.getState()?.id != ad.id) {
            AdEventLog.log(emitter, "Clicked ad ${ad.id} is not active")
            return
        }

        consumer.consume(AdClickEvent(ad))
        emitter.emit(PlayerEvent.AdClicked(ad.clickThroughUrl))
    }
}
