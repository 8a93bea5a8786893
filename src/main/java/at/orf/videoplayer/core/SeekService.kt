/*
 * Holds a player seek back until a configured set of events has arrived. setEventsToWaitFor resets
 * the state, requires EventsSet and OnPlayerReady plus the given events, then sends EventsSet.
 * smartSeek starts a coroutine that collects the buffered channel, records each event, and seeks
 * once every awaited event has been received. Events sent before smartSeek stay queued in the
 * channel.
 */
package at.orf.videoplayer.core

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import com.bitmovin.player.api.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class SeekService(
    private val coroutineScope: CoroutineScope,
    private val getPlayer: () -> Player?,
    private val logger: ORFVideoPlayerLogger,
) {
    internal sealed interface SeekAwaitEvent {
        data object AdBreakFinished : SeekAwaitEvent
        data object OnPlayerReady : SeekAwaitEvent
        data object PreBumperFinished : SeekAwaitEvent
    }

    /**
     * Private, so only setEventsToWaitFor can send it, which marks the configuration as complete.
     */
    private data object EventsSet : SeekAwaitEvent

    private var seekJob: Job? = null

    private val eventChannel = Channel<SeekAwaitEvent>(
        capacity = Channel.BUFFERED
    )

    internal val eventsToWaitFor: MutableList<SeekAwaitEvent> =
        mutableListOf(EventsSet)

    internal val receivedEventsList: MutableList<SeekAwaitEvent> =
        mutableListOf()


    fun setEventsToWaitFor(events: List<SeekAwaitEvent>) {
        resetEventsToWaitFor()
        eventsToWaitFor.addAll(events)
        logger.d("Setting events to wait for: $eventsToWaitFor")
        // EventsSet is always awaited after a reset, so no seek can fire until this send.
        onSeekAwaitEvent(EventsSet)
    }

    private fun resetEventsToWaitFor() {
        receivedEventsList.clear()
        eventsToWaitFor.clear()
        eventsToWaitFor.add(EventsSet)
        eventsToWaitFor.add(SeekAwaitEvent.OnPlayerReady)
    }

    fun smartSeek(time: Double) {
        logger.d("Smart seek scheduled with time $time")
        logger.d("Waiting for events: $eventsToWaitFor")
        // With an empty list the seek runs at once and no collector is started.
        if (eventsToWaitFor.isEmpty()) {
            // No state to wait for -> do a normal seek
            logger.d("No events to wait for. Trigger seek...")
            getPlayer()?.seek(time)
            return
        }

        // A later smartSeek replaces the pending one, so only the newest time is used; events
        // already received are kept.
        seekJob?.cancel()
        seekJob = coroutineScope.launch {
            eventChannel
                .receiveAsFlow()
                .collect { event ->
                    receivedEventsList.add(event)
                    logger.d("Received event: $event")
                    // containsAll ignores order and duplicates: with EventsSet, OnPlayerReady and
                    // AdBreakFinished awaited, the seek runs on the third distinct event,
                    // whichever order they come in.
                    if (receivedEventsList.containsAll(eventsToWaitFor)) {
                        // All required states received
                        eventsToWaitFor.clear()
                        receivedEventsList.clear()
                        logger.d("All events received, executing seek")
                        getPlayer()?.seek(time)
                        cancel()
                    }
                }
        }
    }

    /**
     * trySend does not suspend; if the buffer is full the event is dropped and the failed result
     * is returned.
     */
    fun onSeekAwaitEvent(event: SeekAwaitEvent) = eventChannel.trySend(event)
}
