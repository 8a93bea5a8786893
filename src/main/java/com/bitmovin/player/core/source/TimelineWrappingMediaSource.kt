/*
 * A MediaSource that passes nearly every call to an inner source, but runs each timeline through
 * timelineWrapper and serves periods from a MediaPeriodManager. prepareSource installs its own
 * caller on the inner source. Each refreshed timeline is wrapped, then given to the period manager
 * (which may start preparing the first period), then reported to mediaSourceListener, and finally
 * to the player's caller with this source as sender. createPeriod builds nothing itself: it
 * initializes the manager's cached wrapper with the player's arguments and returns it.
 */
package com.bitmovin.player.core.source

import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.Allocator
import java.io.IOException

class TimelineWrappingMediaSource(private val mediaSource: MediaSource,
    private val periodManager: MediaPeriodManager,
    private val mediaSourceListener: MediaSourceListener,
    private val timelineWrapper: (Timeline) -> Timeline) : MediaSource {
    override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
        mediaSource.addDrmEventListener(handler, eventListener)
    }

    override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) {
        mediaSource.addEventListener(handler, eventListener)
    }

    override fun disable(caller: MediaSourceCaller) {
        mediaSource.disable(caller)
    }

    override fun enable(caller: MediaSourceCaller) {
        mediaSource.enable(caller)
    }

    /**
     * The initial timeline goes through the same wrapper, so it matches the timelines sent later
     * through prepareSource.
     */
    override fun getInitialTimeline(): Timeline? {
        return mediaSource.initialTimeline?.wrapTimeline()
    }

    override fun getMediaItem(): MediaItem = mediaSource.mediaItem

    @Throws(IOException::class)
    override fun maybeThrowSourceInfoRefreshError() {
        mediaSource.maybeThrowSourceInfoRefreshError()
    }

    override fun prepareSource(caller: MediaSourceCaller, listener: TransferListener?, playerId: PlayerId) {
        // The inner source gets this caller instead of the player's, so the player only ever sees
        // wrapped timelines. The manager receives each timeline before the listeners, so the first
        // period is cached before anyone hears of it.
        internalCaller = MediaSourceCaller { _, wrappedTimeline ->
            val timeline = wrappedTimeline.wrapTimeline()
            periodManager.setTimeline(timeline)

            mediaSourceListener.onTimelineUpdated(this, timeline)
            caller.onSourceInfoRefreshed(this, timeline)
        }
        mediaSource.prepareSource(internalCaller, listener, playerId)
        // Fires as soon as the inner prepareSource call returns, not when the first timeline
        // arrives.
        mediaSourceListener.onSourcePrepared(this)
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        periodManager.releasePeriod(mediaPeriod)
    }

    override fun releaseSource(caller: MediaSourceCaller) {
        // The inner source was prepared with internalCaller, so that caller is released, not the
        // one passed in. Calling this before prepareSource throws
        // UninitializedPropertyAccessException.
        mediaSource.releaseSource(internalCaller)
        mediaSourceListener.onSourceReleased(this)
    }

    override fun removeDrmEventListener(eventListener: DrmSessionEventListener) {
        mediaSource.removeDrmEventListener(eventListener)
    }

    override fun removeEventListener(eventListener: MediaSourceEventListener) {
        mediaSource.removeEventListener(eventListener)
    }

    override fun createPeriod(id: MediaPeriodId, allocator: Allocator, startPositionUs: Long): WrappedMediaPeriod {
        // Initializing first means the wrapper already holds the player's allocator and position
        // by the time it is returned.
        periodManager.initializePeriod(id, allocator, startPositionUs)
        return periodManager.getPeriod(id)
    }

    private lateinit var internalCaller: MediaSourceCaller

    private fun Timeline.wrapTimeline(): Timeline {
        return timelineWrapper.invoke(this)
    }
}
