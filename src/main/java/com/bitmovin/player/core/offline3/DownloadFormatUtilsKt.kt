/*
 * These helpers find a DRM-bearing Format in Smooth manifests or in prepared download helpers, and
 * map DASH stream keys to manifest entries. Each DRM search scans in index order and returns the
 * first Format whose drmInitData is non-null, or null when none carries it. The DASH lookups index
 * period, adaptation set and representation directly from a StreamKey.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.player.offline.OfflineContent

/**
 * Null-tolerant access to an android.util.Pair, used when a license duration lookup may yield no
 * pair at all.
 */
internal fun <F, S> Pair<F, S>?.getFirstOrNull(): F? {
    return this?.first
}

internal fun <F, S> Pair<F, S>?.getSecondOrNull(): S? {
    return this?.second
}

/**
 * Formats of all stream elements are flattened, so the first DRM format in manifest order wins
 * across elements.
 */
internal fun SsManifest.getSmoothDrmFormat(): Format? {
    return streamElements
        .flatMap { it.formats.toList() }
        .firstOrNull { it.drmInitData != null }
}

internal fun DownloadHelper.getDownloadDrmFormat(): Format? {
    // Periods are checked in order, and the result comes from the earliest period whose track
    // groups hold a DRM format.
    return (0 until periodCount).mapNotNull { index -> getTrackGroups(index).findDrmFormatInGroups() }.firstOrNull()
}

/**
 * Indices are used unchecked, so the StreamKey must come from this same manifest or an index
 * exception is thrown.
 */
internal fun DashManifest.representation(streamKey: StreamKey): Representation =
    getPeriod(streamKey.periodIndex)
        .adaptationSets[streamKey.groupIndex]
        .representations[streamKey.streamIndex]

private fun TrackGroupArray.findDrmFormatInGroups(): Format? =
    (0 until length)
        .mapNotNull { index -> get(index).findDrmFormatInGroup() }
        .firstOrNull()

private fun TrackGroup.findDrmFormatInGroup(): Format? =
    (0 until length)
        .firstOrNull { getFormat(it).drmInitData != null }
        ?.let { getFormat(it) }

internal fun DashManifest.getAdaptationType(streamKey: StreamKey): Int =
    getPeriod(streamKey.periodIndex)
        .adaptationSets[streamKey.groupIndex]
        .type

/**
 * Warning and info callbacks are no-ops here, so such messages are dropped and only the return
 * value or a thrown exception reports the result.
 */
internal fun createDrmLicenseUpdater(
    offlineContent: OfflineContent,
    userAgent: String,
    streamKeys: List<StreamKey>,
    context: Context,
): DrmLicenseUpdater = DrmLicenseUpdater(
    offlineContent,
    userAgent,
    streamKeys = streamKeys,
    sourceWarningCallback = { _, _ -> },
    sourceInfoCallback = {},
    offlineWarningCallback = { _, _ -> },
    context = context,
)
