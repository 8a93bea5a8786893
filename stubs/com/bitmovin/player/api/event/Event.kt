// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.source.Source

/** Base of all player and source events. */
abstract class Event {
    val timestamp: Long = System.currentTimeMillis()
}

/** Java-friendly listener, as the s2s binding subscribes with it. */
fun interface EventListener<E : Event> {
    fun onEvent(event: E)
}

/** Codes of [PlayerEvent.Error]. */
enum class PlayerErrorCode { General, LicenseAuthenticationFailed }

/** Codes of [SourceEvent.Error]. */
enum class SourceErrorCode { General, FileNotFound, UnsupportedSource }

sealed class PlayerEvent : Event() {
    class Ready : PlayerEvent()
    class Playing(val time: Double) : PlayerEvent()
    class Paused(val time: Double) : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class Seek(val from: Double, val to: Double) : PlayerEvent()
    class Seeked : PlayerEvent()
    class TimeShift(val position: Double, val target: Double) : PlayerEvent()
    class TimeShifted : PlayerEvent()
    class PlaylistTransition(val from: Source, val to: Source) : PlayerEvent()
    class SourceRemoved(val source: Source, val index: Int) : PlayerEvent()
    class Error(val code: PlayerErrorCode, val message: String, val data: Any? = null) : PlayerEvent()
    class AdScheduled(val numberOfAds: Int) : PlayerEvent()
    class AdBreakStarted : PlayerEvent()
    class AdStarted(val clickThroughUrl: String? = null, val duration: Double = 0.0, val position: String? = null) : PlayerEvent()
    class AdFinished : PlayerEvent()
    class AdBreakFinished : PlayerEvent()
    class AdError(val adItem: AdItem?, val code: Int, val message: String?) : PlayerEvent()
}

sealed class SourceEvent : Event() {
    class Load(val source: Source) : SourceEvent()
    class Loaded(val source: Source) : SourceEvent()
    class Error(val code: SourceErrorCode, val message: String, val data: Any? = null) : SourceEvent()
}

/** Subscribes to events of type [E] (the class is taken from the handler's type). */
inline fun <reified E : Event> EventEmitter.on(noinline action: (E) -> Unit) = on(E::class, action)

/** Something that events can be subscribed to: the player and each source. */
interface EventEmitter {
    fun <E : Event> on(eventClass: kotlin.reflect.KClass<E>, action: (E) -> Unit)
    // A new wrapping lambda is made on each call, so off cannot remove this listener; Bitmovin
    // also offers an off that takes the EventListener.
    fun <E : Event> on(eventClass: Class<E>, eventListener: EventListener<E>) = on(eventClass.kotlin) { eventListener.onEvent(it) }
    fun <E : Event> off(callback: (E) -> Unit)
}

/** The stand-in's subscriber list: handlers by event class, called in the order they subscribed. */
class EventHandlers : EventEmitter {
    private val handlers = mutableListOf<Pair<kotlin.reflect.KClass<*>, (Nothing) -> Unit>>()

    override fun <E : Event> on(eventClass: kotlin.reflect.KClass<E>, action: (E) -> Unit) {
        handlers += eventClass to action
    }

    override fun <E : Event> off(callback: (E) -> Unit) {
        handlers.removeAll { it.second === callback }
    }

    @Suppress("UNCHECKED_CAST")
    fun emit(event: Event) {
        handlers.filter { it.first.isInstance(event) }.forEach { (it.second as (Event) -> Unit)(event) }
    }
}
