/*
 * Tracks one scheduled ad item through loading and playback: its load status, which of its sources
 * is current, whether it has started, and where its offset resolves. Status and started changes go
 * to two separate listener sets, and only when the value actually changes. Errors received through
 * errorEventListener are passed on to the registered error listeners. The resolved offset is
 * cached and recomputed only when a different offset input is supplied.
 */
package com.bitmovin.player.core.ads

import android.view.ViewGroup
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.advertising.AdBreakWithAds
import com.bitmovin.player.core.advertising.InternalAdItem
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Wrapper that holds ad item with its load state
 *
 * Multiple ad item sources are represented as a single mutable state that tracks ad load progress.
 */
internal class AdItemState(
    val adItem: InternalAdItem,
    val adHandler: AdHandler,
) {
    /**
     * Copy-on-write sets let listeners add or remove themselves during notification without a
     * concurrent modification error.
     */
    private val statusListeners = CopyOnWriteArraySet<AdStateListener>()
    private val vmapStatusListeners = CopyOnWriteArraySet<AdStateUpdater>()
    private val errorListeners = HashSet<EventListener<PlayerEvent.Error>>()
    val errorEventListener: EventListener<PlayerEvent.Error> = EventListener { notifyErrorListeners(it) }

    var status: LoadState = LoadState.NOT_LOADED
        set(value) {
            // Assigning the same status again notifies no one.
            if (field == value) return
            field = value
            statusListeners.forEach { it.onStateChanged(this, value) }
        }

    var offset: Double? = null
        private set

    /**
     * Parsed first with a null offset input; resolveOffset replaces it later.
     */
    private var resolvedOffset = AdOffsetParser.parseOffset(adItem, null)

    /**
     * Current index of source from a list of ad item sources
     */
    var currentIndex: Int = 0
        private set

    val itemCount: Int
        get() = adItem.sources.count()

    var started: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            vmapStatusListeners.forEach { it.setActive(this, value) }
        }

    var skipRequested: Boolean = false

    var inViewGroup: Boolean = false

    var loadState: AdBreakWithAds? = null

    var adConfig: AdConfig? = null

    var sourceConfig: SourceConfig? = null

    var ad: Ad? = null

    fun advanceIndex(): Boolean {
        // Moves to the next source only while one remains: with three sources the index goes 0, 1,
        // 2, and the next call returns false.
        return if (currentIndex < itemCount - 1) {
            currentIndex++
            true
        } else {
            false
        }
    }

    fun resetSkipRequested() {
        skipRequested = false
    }

    fun stop() {
        started = false
    }

    fun addStatusListener(statusListener: AdStateListener) {
        statusListeners.add(statusListener)
    }

    fun removeStatusListener(statusListener: AdStateListener) {
        statusListeners.remove(statusListener)
    }

    fun addVmapStatusListener(vmapStatusListener: AdStateUpdater) {
        vmapStatusListeners.add(vmapStatusListener)
    }

    fun removeVmapStatusListener(vmapStatusListener: AdStateUpdater) {
        vmapStatusListeners.remove(vmapStatusListener)
    }

    fun addErrorListener(adErrorListener: EventListener<PlayerEvent.Error>) {
        errorListeners.add(adErrorListener)
    }

    fun clearErrorListeners() {
        errorListeners.clear()
    }

    fun resolveOffset(newOffset: Double?): Double? {
        // The parsed result is cached, so repeated calls with the same input skip AdOffsetParser.
        if (offset != newOffset) {
            offset = newOffset
            resolvedOffset = AdOffsetParser.parseOffset(adItem, offset)
        }
        return resolvedOffset
    }

    fun resolveOffsetOrZero(adOffset: Double): Double {
        // A null resolution, where the parser produced no offset, becomes 0.0.
        return resolveOffset(adOffset) ?: 0.0
    }

    fun matchesViewGroup(viewGroup: ViewGroup?): Boolean {
        // True when the flag and the view group's presence agree: inViewGroup false with a null
        // viewGroup matches, and so does true with a non-null one.
        return inViewGroup && viewGroup != null || !inViewGroup && viewGroup == null
    }

    private fun notifyErrorListeners(error: PlayerEvent.Error) {
        errorListeners.forEach { listener ->
            listener.onEvent(error)
        }
    }
}
