/*
 * Combines media3's default analytics collector, which runs on the system clock, with
 * reading-period tracking. Both tracker methods are passed straight to the injected tracker. It
 * also adds a lookup from a media period id to the index of the window that holds that period.
 */
package com.bitmovin.player.core.analytics

import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.ReadingPeriodTracker
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.core.timeline.getPeriodOrNull

internal class ReadingPeriodAnalyticsCollector(
    private val readingPeriodTracker: ReadingPeriodTracker,
) : DefaultAnalyticsCollector(Clock.DEFAULT), ReadingPeriodTracker {

    override fun getReadingPeriodIdForRenderer(rendererIndex: Int): MediaSource.MediaPeriodId {
        return readingPeriodTracker.getReadingPeriodIdForRenderer(rendererIndex)
    }

    override fun updateReadingPeriodIdForRenderer(rendererIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {
        return readingPeriodTracker.updateReadingPeriodIdForRenderer(rendererIndex, mediaPeriodId)
    }

    /**
     * Returns null when the queue tracker has no timeline for this id, or when that timeline has
     * no period with the id's period uid. Otherwise it returns that period's window index.
     */
    fun windowIndexContainingPeriod(mediaPeriodId: MediaSource.MediaPeriodId): Int? {
        val mediaPeriodIdTimeline = mediaPeriodQueueTracker.getMediaPeriodIdTimeline(mediaPeriodId) ?: return null
        return mediaPeriodIdTimeline.getPeriodOrNull(mediaPeriodId.periodUid)?.windowIndex
    }
}
