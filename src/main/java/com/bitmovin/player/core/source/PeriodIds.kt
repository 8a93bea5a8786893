/*
 * Helpers that add track groups to a TrackGroupArray and find the combined period ID for a source
 * inside a timeline window found by its tracking ID.
 */
package com.bitmovin.player.core.source

import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.player.core.timeline.MediaTimelineUtil
import kotlin.time.Duration.Companion.seconds

internal val oneSecond = 1.seconds

internal fun TrackGroupArray.withExtraTrackGroups(
    trackGroups: List<Format>
): TrackGroupArray =
    appendTrackGroups(this, trackGroups)

private fun appendTrackGroups(
    trackGroupArray: TrackGroupArray,
    trackGroups: List<Format>
): TrackGroupArray {
    // An empty list returns the same array instance, and no empty group is added.
    if (trackGroups.isEmpty()) {
        return trackGroupArray
    }

    val originalTrackGroups = buildList {
        repeat(trackGroupArray.length) {
            add(trackGroupArray[it])
        }
    }

    // All the given formats go into one new group at the end. For example, 2 groups plus 3 formats
    // give 3 groups, and the last one holds the 3 formats.
    val newTrackGroups = (originalTrackGroups + TrackGroup(*trackGroups.toTypedArray()))
        .toTypedArray()

    return TrackGroupArray(*newTrackGroups)
}

internal fun Timeline.findPeriodIdForSourceId(
    sourceId: Any,
    trackingId: String
): CombinedPeriodId? {
    return findPeriodIdByTrackingId(sourceId, trackingId)
}

private fun Timeline.findPeriodIdInWindow(
    sourceId: Any,
    window: Timeline.Window
): CombinedPeriodId? {
    // A window with a single period returns that period's UID without checking it against the
    // source ID.
    if (window.firstPeriodIndex == window.lastPeriodIndex) {
        val id = this.getUidOfPeriod(window.firstPeriodIndex)
        return CombinedPeriodId.create(id, sourceId)
    }

    // Checks every period in the window, inclusive. For example, first index 3 and last index 5
    // runs 3 times, over indices 3, 4 and 5.
    repeat(window.lastPeriodIndex - window.firstPeriodIndex + 1) {
        val periodId = this.getUidOfPeriod(window.firstPeriodIndex + it)
        if (periodId is Pair<*, *>) {
            // The second element of the pair holds the source ID.
            val pairSourceId = periodId.second
            if (pairSourceId == sourceId) {
                return CombinedPeriodId.create(periodId, sourceId)
            }
        }
    }
    // Also reached when no period UID is a Pair whose second element equals the source ID.
    return null
}

private fun Timeline.findPeriodIdByTrackingId(
    sourceId: Any,
    trackingId: String
): CombinedPeriodId? {
    // Returns null when no window matches the tracking ID.
    return MediaTimelineUtil.findWindowByIdRecursively(
        this,
        trackingId
    )?.let { window ->
        findPeriodIdInWindow(sourceId, window)
    }
}
