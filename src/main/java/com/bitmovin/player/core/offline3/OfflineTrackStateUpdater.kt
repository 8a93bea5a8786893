/*
 * Keeps the stored per-track state of an offline content in line with its Media3 downloads.
 * removeTracks and updateTracks only post work to the I/O handler. On that thread, track
 * descriptors are derived from the download request's MIME type and stream keys. The content's
 * stored track states are then loaded through a DrmSessionProvider for the content's paths, edited
 * and saved back. IOExceptions are printed and otherwise swallowed, so callers get no signal that
 * an edit failed.
 */
package com.bitmovin.player.core.offline3

import android.os.Handler
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.offline.Download
import com.bitmovin.player.core.media.MediaFormat
import com.bitmovin.player.core.offline.state.DrmSessionProvider
import com.bitmovin.player.core.offline.state.Mp4TrackDescriptor
import com.bitmovin.player.core.offline.state.TrackDescriptor
import com.bitmovin.player.core.offline.state.TrackState
import com.bitmovin.player.core.offline.state.WebVttTrackDescriptor
import com.bitmovin.player.core.offlineutil.OfflineContentPaths
import com.bitmovin.player.core.offlineutil.SupportedDrmSchemes
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.streamkey.HlsStreamKey
import com.bitmovin.player.core.streamkey.SmoothStreamKey
import com.bitmovin.player.offline.OfflineContent
import java.io.IOException

internal class OfflineTrackStateUpdater(
    private val ioHandler: Handler
) {

    companion object {
        /**
         * The conversions keep the indices each format uses: HLS and Smooth Streaming keep the
         * group and stream index, DASH also keeps the period index, and id is passed through
         * unchanged.
         */
        fun StreamKey.toHlsStreamKey() =
            HlsStreamKey(groupIndex, streamIndex, id)

        fun StreamKey.toDashStreamKey() =
            DashStreamKey(periodIndex, groupIndex, streamIndex, id)

        fun StreamKey.toSmoothStreamKey() =
            SmoothStreamKey(groupIndex, streamIndex, id)

        private fun doRemoveTracks(
            content: OfflineContent,
            updater: OfflineTrackStateUpdater,
            download: Download
        ) {
            val drmSessionProvider = DrmSessionProvider(OfflineContentPaths.forContent(content))
            val tracks = updater.buildTracks(download)
            try {
                val trackStates = drmSessionProvider
                    .loadTrackStates(*SupportedDrmSchemes.schemes)
                    .toMutableList()

                // Remove all tracks when track list is empty, otherwise remove matching tracks only.
                if (tracks.isEmpty()) {
                    // An unknown MIME type, or a DASH, HLS or Smooth Streaming request with no
                    // stream keys, yields an empty list. Such a download therefore wipes every
                    // stored state for the content.
                    trackStates.clear()
                } else {
                    // Matching relies on descriptor equality through contains, so a stored state
                    // survives unless its descriptor equals one built from this download.
                    trackStates.removeAll { trackState: TrackState ->
                        isTrackListed(tracks, trackState)
                    }
                }

                drmSessionProvider.saveTrackStates(*trackStates.toTypedArray())
            } catch (ignore: IOException) {
                ignore.printStackTrace()
            }
        }

        private fun doUpdateTracks(
            content: OfflineContent,
            updater: OfflineTrackStateUpdater,
            download: Download
        ) {
            val drmSessionProvider = DrmSessionProvider(OfflineContentPaths.forContent(content))
            val updates = updater.buildTrackStates(download)
            try {
                val trackStates = drmSessionProvider
                    .loadTrackStates(*SupportedDrmSchemes.schemes)
                    .toMutableList()

                // Update the state of all tracks when track state list is empty, otherwise update state of matching tracks only.
                if (updates.isEmpty()) {
                    for (state in trackStates) {
                        // Every stored state takes the download's current state, whatever track it
                        // belongs to.
                        state.updateState(download.state)
                    }
                } else {
                    // Replaces stored entries in place. For example, stored [A downloading, B
                    // completed] with updates [A completed] becomes [B completed, A completed],
                    // because replaced entries move to the end.
                    updater.mergeTrackStates(
                        trackStates,
                        updates
                    )
                }

                drmSessionProvider.saveTrackStates(*trackStates.toTypedArray())
            } catch (ignore: IOException) {
                ignore.printStackTrace()
            }
        }

        private fun isTrackListed(
            tracks: List<TrackDescriptor>,
            trackState: TrackState
        ): Boolean = tracks
            .contains(trackState.descriptor)

        /**
         * Compares descriptors only, so a stored state matches an update no matter what state
         * either one holds.
         */
        private fun matchesAnyTrack(
            tracks: List<TrackState>,
            trackState: TrackState
        ): Boolean {
            return tracks.any { trackState.descriptor == it.descriptor }
        }
    }

    fun removeTracks(offlineContent: OfflineContent, download: Download) {
        // The download object is captured when the work is posted. this is passed along so that
        // the companion can reach the private builders.
        ioHandler.post { doRemoveTracks(offlineContent, this, download) }
    }

    fun updateTracks(offlineContent: OfflineContent, download: Download) {
        ioHandler.post { doUpdateTracks(offlineContent, this, download) }
    }

    /**
     * Every track receives the download's single overall state, not a state of its own.
     */
    private fun buildTrackStates(download: Download): List<TrackState> {
        return buildTracks(download)
            .map { TrackState(it, download.state) }
    }

    private fun mergeTrackStates(
        trackStates: MutableList<TrackState>,
        updatedTrackStates: List<TrackState>
    ): List<TrackState> {
        return trackStates
            .apply {
                // Removing the matches before appending keeps at most one entry per updated
                // descriptor, provided the update list has no duplicate descriptors.
                removeAll { matchesAnyTrack(updatedTrackStates, it) }
                addAll(updatedTrackStates)
            }
    }

    private fun buildTracks(download: Download): List<TrackDescriptor> {
        val mimeType = download.request.mimeType
        // The request's MIME type is compared with each format's MIME type. Adaptive formats map
        // their stream keys one by one, while MP4 and WebVTT always give a single descriptor,
        // whatever stream keys the request has.
        return when (mimeType) {
            MediaFormat.Dash.mimeType() -> {
                download.request.streamKeys.map { it.toDashStreamKey() }
            }
            MediaFormat.Hls.mimeType() -> {
                download.request.streamKeys.map { it.toHlsStreamKey() }
            }
            MediaFormat.SmoothStreaming.mimeType() -> {
                download.request.streamKeys.map { it.toSmoothStreamKey() }
            }
            MediaFormat.Container.Mp4.mimeType() -> {
                listOf(Mp4TrackDescriptor())
            }
            MediaFormat.Subtitle.WebVtt.mimeType() -> {
                listOf(WebVttTrackDescriptor())
            }
            else -> emptyList()
        }
    }
}
