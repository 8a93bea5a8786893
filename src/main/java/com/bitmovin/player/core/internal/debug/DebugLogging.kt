/*
 * Attaches logcat output to an event emitter when debug logging is enabled globally. Each event
 * class in the config's four lists is subscribed with a handler that prints the event's toString
 * at the matching Android log priority. The tag joins the config tag with the emitter's hash code
 * in hex.
 */
package com.bitmovin.player.core.internal.debug

import android.util.Log
import com.bitmovin.player.api.DebugConfig
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.logging.LoggingEventConfig
import kotlin.reflect.KClass

internal fun <T : Event> maybeSetupDebugLogging(
    eventEmitter: EventEmitter<in T>,
    config: LoggingEventConfig<T>,
) {
    // With logging off, no listeners are registered, and enabling it later does not reach this
    // emitter.
    if (!DebugConfig.isLoggingEnabled()) {
        return
    }
    // The hex hash (255 gives ff) separates logs from emitters that share a config tag.
    val hexReference = eventEmitter.hashCode().toString(16)
    val tag = "${config.tag}($hexReference)"

    // A class listed in two lists is subscribed twice and logged once per list.
    fun subscribeEvents(events: List<KClass<out Event>>, block: (Event) -> Unit) {
        events.forEach {
            eventEmitter.on(it, block)
        }
    }

    fun logDebugEvent(message: Event) {
        Log.println(Log.DEBUG, tag, message.toString())
    }

    fun logInfoEvent(message: Event) {
        Log.println(Log.INFO, tag, message.toString())
    }

    fun logWarningEvent(message: Event) {
        Log.println(Log.WARN, tag, message.toString())
    }

    fun logErrorEvent(message: Event) {
        Log.println(Log.ERROR, tag, message.toString())
    }

    subscribeEvents(config.debugEvents, ::logDebugEvent)
    subscribeEvents(config.infoEvents, ::logInfoEvent)
    subscribeEvents(config.warningEvents, ::logWarningEvent)
    subscribeEvents(config.errorEvents, ::logErrorEvent)
}
