// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.analytics.AnalyticsSourceConfig
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.EventHandlers

/**
 * One loadable item of the player. The stand-in decodes nothing, so whether the stream is live and
 * how long it lasts are plain fields ([isLive], [duration]) that stay as set.
 */
class Source(
    val config: SourceConfig,
    val analyticsSourceConfig: AnalyticsSourceConfig? = null,
) : EventEmitter {
    private val handlers = EventHandlers()

    /** Stand-in only: what the stream would report. */
    var isLive: Boolean = false

    /** Stand-in only: seconds the stream would report; infinite for live. */
    var duration: Double = 0.0

    override fun <E : Event> on(eventClass: kotlin.reflect.KClass<E>, action: (E) -> Unit) = handlers.on(eventClass, action)

    inline fun <reified E : Event> on(noinline action: (E) -> Unit) = on(E::class, action)

    override fun <E : Event> off(callback: (E) -> Unit) = handlers.off(callback)

    /** Stand-in only: delivers [event] to this source's subscribers. */
    fun emit(event: Event) = handlers.emit(event)
}
