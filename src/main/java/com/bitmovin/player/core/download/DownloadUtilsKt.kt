/*
 * Helpers map ExoPlayer track data to offline stream keys: they filter option entries by action,
 * derive a format's track type, and resolve a single track to the StreamKey a download request
 * would use.
 */
package com.bitmovin.player.core.download

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.StreamKey
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bitmovin.player.api.offline.options.OfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.core.offline2.StreamOptionEntry

/**
 * Every entry whose action matches must be a StreamOptionEntry, or the cast throws
 * ClassCastException. An empty input gives an empty list.
 */
internal fun filterEntriesByAction(
    entries: List<OfflineOptionEntry>,
    action: OfflineOptionEntryAction,
): List<StreamKey> {
    return entries
        .filter { it.action == action }
        .map { (it as StreamOptionEntry).streamKey }
        .toMutableList()
}

internal val SUPPORTED_TRACK_TYPES = listOf(
    C.TRACK_TYPE_TEXT,
    C.TRACK_TYPE_AUDIO,
    C.TRACK_TYPE_VIDEO,
)

internal val Format.trackType: Int
    get() {
        // A non-null sampleMimeType decides the type on its own. Without one, a format with both
        // width and height set, such as 1280x720, counts as video, otherwise as unknown.
        return sampleMimeType?.let { MimeTypes.getTrackType(it) } ?: when {
            width != Format.NO_VALUE && height != Format.NO_VALUE -> C.TRACK_TYPE_VIDEO
            else -> C.TRACK_TYPE_UNKNOWN
        }
    }

internal fun DownloadHelper.findStreamKey(
    periodIndex: Int,
    trackGroup: TrackGroup,
    trackIndex: Int,
): StreamKey? {
    val rendererCount = getMappedTrackInfo(periodIndex).rendererCount

    // Because repeat is inline, the return below leaves findStreamKey at the first renderer
    // holding the group. return@repeat only moves on to the next renderer.
    repeat(rendererCount) {
        val groupIndex = getMappedTrackInfo(periodIndex)
            .getTrackGroups(it)
            .indexOf(trackGroup)

        if (groupIndex == C.INDEX_UNSET) {
            return@repeat
        }

        // Replaces this period's selections with just the one track, so the built request's keys
        // describe that track. Earlier selections are discarded.
        clearTrackSelections(periodIndex)
        addTrackSelectionForSingleRenderer(
            periodIndex,
            it,
            DefaultTrackSelector.Parameters.DEFAULT,
            listOf(DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)),
        )

        return getDownloadRequest(null)
            .streamKeys
            .firstOrNull { streamKey ->
                streamKey.periodIndex == periodIndex
            }
    }

    trackGroup.getFormat(trackIndex).toString() // result is not used
    return null
}
