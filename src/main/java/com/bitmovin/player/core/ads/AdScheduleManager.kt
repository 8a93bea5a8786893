package com.bitmovin.player.core.ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.event.EventEmitter3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Manages the schedule of ads to be played.
 */
internal class AdScheduleManager(
    private val eventEmitter: EventEmitter3,
) : AdBreakStore {
    /**
     * Kept sorted with timeComparator on every add and position change.
     */
    private val items = MutableStateFlow<List<AdItemState>>(emptyList())

    override val stateFlow: StateFlow<List<AdItemState>> = items.asStateFlow()

    private var addedCount = 0
    /**
     * Starts at -1.0 until setPosition supplies the real playback time.
     */
    private val timeComparator = AdBreakComparator(-1.0)

    private val statusListener = object : AdStateListener {
        override fun onStateChanged(scheduledAdItem: AdItemState, adItemStatus: LoadState) {
            onItemStatusChanged(scheduledAdItem, adItemStatus)
        }
    }

    // If any of the ad items end in Error then remove them from schedule.
    // Don't worry about redundancy since `remove` handles it by not doing anything if the item is not in the *Flow
    private fun onItemStatusChanged(scheduledAdItem: AdItemState, adItemStatus: LoadState) {
        when (adItemStatus) {
            LoadState.ERROR -> {
                remove(scheduledAdItem)
            }
            else -> {
                // Do nothing for other states
            }
        }
    }

    /**
     * Removes the scheduled ad.
     */
    override fun remove(scheduledAdItem: AdItemState) {
        scheduledAdItem.removeStatusListener(statusListener)
        // Removing an item not in the list leaves the list unchanged.
        items.update { it - scheduledAdItem }
    }

    override fun clear() {
        // Status listeners stay attached to cleared items; a later ERROR just calls remove, which
        // is harmless for absent items.
        items.update { emptyList() }
        eventEmitter.emit(PlayerEvent.Info("Cleared ad schedule"))
    }

    /**
     * Adds an [AdItemState] to the schedule.
     */
    override fun add(scheduledAdItem: AdItemState) {
        scheduledAdItem.addStatusListener(statusListener)
        items.update {
            (it + scheduledAdItem).sortedWith(timeComparator)
        }

        // Counts every add ever made, not the current schedule size; removals and clear do not
        // lower it.
        addedCount++
        eventEmitter.emit(PlayerEvent.AdScheduled(addedCount))
    }

    override fun update(time: Double, offset: Double?) {
        // Iterates a snapshot of the value, so removing items during the loop does not disturb
        // iteration.
        stateFlow.value.forEach { item ->
            if (item.isOffsetReached(time, offset)) {
                // Detached before DESTROYED is set so the state change does not call back into
                // this manager.
                item.removeStatusListener(statusListener)
                item.setLoadState(LoadState.DESTROYED)
                items.update { it - item }
            }
        }
    }

    /**
     * Updates the time of the comparator and sorts the schedule.
     */
    override fun setPosition(time: Double) {
        timeComparator.setTime(time)
        items.update {
            // Re-sorted because the ordering depends on the comparator's time; changing that time
            // alone does not reorder the list.
            it.sortedWith(timeComparator)
        }
    }
}
