/*
 * Keeps one WrappedMediaPeriod per period uid, so a period can be created and prepared before the
 * player asks for it and then handed out when it does. setTimeline records the latest timeline.
 * When the first non-empty timeline arrives, it prepares the period at index 0 if autoPrepare is
 * set. Later, initializePeriod gives the cached wrapper the player's id, allocator and start
 * position. releasePeriod releases the inner period on the source and drops the cache entry.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator

class MediaPeriodManager(
    private val mediaSource: MediaSource,
    private val mediaSourceListener: MediaSourceListener,
    private val autoPrepare: Boolean
    ) {
    /**
     * Preparation starts only when going from no timeline, or an empty one, to one with periods.
     * For example, period counts 0 then 1 trigger it; counts 1 then 2 do not.
     */
    fun setTimeline(timeline: Timeline) {
        val oldTimeline = this.timeline
        this.timeline = timeline
        if ((oldTimeline == null || oldTimeline.periodCount == 0) && timeline.periodCount > 0) {
            prepareFirstPeriod()
        }
    }

    @Synchronized
    fun initializePeriod(mediaPeriodId: MediaSource.MediaPeriodId, allocator: Allocator, positionUs: Long) {
        getOrCreatePeriod(mediaPeriodId.periodUid).initialize(mediaPeriodId, allocator, positionUs)
    }

    fun getPeriod(mediaPeriodId: MediaSource.MediaPeriodId): WrappedMediaPeriod {
        return getOrCreatePeriod(mediaPeriodId.periodUid)
    }

    @Synchronized
    fun releasePeriod(mediaPeriod: MediaPeriod) {
        // The source receives the unwrapped period, because that is the one it created.
        mediaSource.releasePeriod(getUnwrapped(mediaPeriod))

        // Only wrappers are keys in the map, so a plain period is released without touching the
        // cache.
        if(mediaPeriod is WrappedMediaPeriod) {
            periodsByUid.remove(mediaPeriod.internalMediaPeriodId.periodUid)
        }
    }

    private fun getPeriodAt(index: Int): WrappedMediaPeriod {
        val currentTimeline = this.timeline ?: throw IllegalStateException("Can not create a period for index, if no timeline is known")
        return getOrCreatePeriod(currentTimeline.getUidOfPeriod(index))
    }

    @Synchronized
    private fun getOrCreatePeriod(periodUid: Any): WrappedMediaPeriod {
        // getOrPut makes every request for the same uid return the same wrapper, so the period
        // prepared early is the one the player later gets.
        return periodsByUid.getOrPut(periodUid) {
            createWrappedPeriod(
                mediaSource,
                periodUid,
                { source -> mediaSourceListener.onPeriodPrepared(periodUid, source) },
                { mediaSourceListener.onListenerUpdated() },
                { source -> mediaSourceListener.onTracksSelected(periodUid, source) }
            )
        }
    }

    @Synchronized
    private fun prepareFirstPeriod() {
        // With autoPrepare off, a period is prepared only when the player calls prepare.
        if (!autoPrepare) return

        getPeriodAt(0).prepareInternal()
    }

    private val periodsByUid = mutableMapOf<Any, WrappedMediaPeriod>()
    private var timeline: Timeline? = null
}
