/*
 * Handles offline download of a single MP4 stream, with WebVTT subtitle downloads passed to the
 * subtitle helpers inherited from BaseDownloadHandler. One optionState holds the MP4 entry's
 * state: it is seeded from stored track states, merged with each Media3 Download update, and reset
 * on removal. getOptions reads it to build the OfflineContentOptions. getDownloadOptions and
 * getRemoveOptions turn the action chosen in those options into an MP4 DownloadRequest or a stream
 * id to remove, appended to whatever the base handler returns. getOptions requires the handler to
 * be prepared first.
 */
package com.bitmovin.player.core.offline

import android.content.Context
import androidx.media3.common.StreamKey
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.deficiency.SourceWarningListener
import com.bitmovin.player.core.download.BaseDownloadHandler
import com.bitmovin.player.core.download.OfflineOptionMapper
import com.bitmovin.player.core.encoding.ByteEncoder
import com.bitmovin.player.core.helper.DownloadHelperFactory
import com.bitmovin.player.core.media.DoubleEquality
import com.bitmovin.player.core.media.MediaFormat2.ContainerFormat
import com.bitmovin.player.core.media.MediaFormat2.SubtitleFormat
import com.bitmovin.player.core.offline.state.TrackState
import com.bitmovin.player.offline.OfflineContent

internal class OfflineDownloadHandler(
    offlineContent: OfflineContent,
    userAgent: String,
    context: Context,
    warningCallback: SourceWarningListener,
) : BaseDownloadHandler(
    offlineContent = offlineContent,
    userAgent = userAgent,
    context = context,
    mimeType = ContainerFormat.Mp4.mimeType,
    warningCallback = warningCallback,
) {

    /**
     * Stays NotDownloaded until applyTrackStates or an MP4 download update changes it.
     */
    private var optionState: OfflineOptionEntryState = OfflineOptionEntryState.NotDownloaded

    override fun applyTrackStates(trackStates: Array<TrackState?>) {
        // Only update the state when the track is not downloaded.
        trackStates
            .filterNotNull()
            .forEach { trackState ->
                if (!isDownloaded(trackState)) {
                    // When several non-null track states are not yet downloaded, each one
                    // overwrites optionState, so the last one in the array decides it.
                    optionState = OfflineOptionMapper.toOptionEntryState(trackState.state)
                }
            }
    }

    @Suppress("ReturnCount")
    override fun onDownloadUpdated(download: Download) {
        super.onDownloadUpdated(download)
        // This is set only when the merged MP4 state differs from the previous one or the subtitle
        // update reports a change. Requests with other MIME types leave the options untouched.
        var shouldRefreshOptions = false
        when {
            DoubleEquality.isSameMimeType(
                mimeType1 = download.request.mimeType,
                mimeType2 = ContainerFormat.Mp4.mimeType,
            ) -> {
                val newOptionState = OfflineOptionMapper.mergeState(optionState, download.state)
                if (newOptionState != optionState) shouldRefreshOptions = true
                // Each MP4 update also resets the inherited downloadOptionState, so the merged
                // optionState is the value getOptions reads.
                downloadOptionState = OfflineOptionEntryState.NotDownloaded
                optionState = newOptionState
            }
            DoubleEquality.isSameMimeType(
                mimeType1 = download.request.mimeType,
                mimeType2 = SubtitleFormat.WebVtt.mimeType,
            ) -> shouldRefreshOptions = updateSubtitleState(download)
        }
        // Listeners are not notified of a change that ends in STATE_COMPLETED, even when the state
        // did change.
        if (shouldRefreshOptions && download.state != Download.STATE_COMPLETED) {
            notifyOptionsChanged()
        }
    }

    override fun onDownloadRemoved(download: Download) {
        super.onDownloadRemoved(download)
        when {
            DoubleEquality.isSameMimeType(
                mimeType1 = download.request.mimeType,
                mimeType2 = ContainerFormat.Mp4.mimeType,
            ) -> {
                // Removing the MP4 download returns both states to NotDownloaded without notifying
                // listeners, whereas a removed subtitle download triggers refreshSubtitleOptions.
                downloadOptionState = OfflineOptionEntryState.NotDownloaded
                optionState = OfflineOptionEntryState.NotDownloaded
            }
            DoubleEquality.isSameMimeType(
                mimeType1 = download.request.mimeType,
                mimeType2 = SubtitleFormat.WebVtt.mimeType,
            ) -> refreshSubtitleOptions()
        }
    }

    override fun getOptions(): OfflineContentOptions {
        return if (isPrepared()) {
            val thumbnailEntry = thumbnailEntry
            OfflineOptionMapper.toOfflineOptions(optionState, thumbnailEntry)
        } else {
            // Options cannot be built until the handler is prepared.
            throw IllegalStateException("DownloadHandler not prepared")
        }
    }

    override fun resetOptionState() {
        optionState = OfflineOptionEntryState.NotDownloaded
    }

    override fun createDownloadHelper(dataSourceFactory: DataSource.Factory, context: Context): DownloadHelper {
        return DownloadHelperFactory.create(uri = uri, userAgent = userAgent, context = context)
    }

    /**
     * Starts from the base handler's remove requests and adds the MP4 stream id only when the
     * chosen action is Delete; Download or no action returns the base list as it is.
     */
    override fun getRemoveOptions(offlineContentOptions: OfflineContentOptions): List<Any> {
        val requests = mutableListOf<Any>().apply { addAll(super.getRemoveOptions(offlineContentOptions)) }
        val intentActionForOption = OfflineOptionMapper.toOptionEntryAction(offlineContentOptions)
        when (intentActionForOption) {
            OfflineOptionEntryAction.Delete -> requests.add(createStreamId(StreamKey(0, 0, 0)))
            OfflineOptionEntryAction.Download -> return requests
            null -> return requests
        }
        return requests
    }

    override fun getDownloadOptions(offlineContentOptions: OfflineContentOptions): List<Any> {
        val requests = mutableListOf<Any>().apply { addAll(super.getDownloadOptions(offlineContentOptions)) }
        // The handler's data is encoded and attached to the request, so it is stored with the
        // Download.
        val encodedData = ByteEncoder.encode(data)
        val intentActionForOption = OfflineOptionMapper.toOptionEntryAction(offlineContentOptions)

        when (intentActionForOption) {
            OfflineOptionEntryAction.Download -> {
                // Uses the same StreamKey(0, 0, 0) as getRemoveOptions, so a later Delete targets
                // this stream.
                val streamId = createStreamId(StreamKey(0, 0, 0))
                val request = DownloadRequest.Builder(streamId, uri)
                    .setMimeType(ContainerFormat.Mp4.mimeType)
                    .setData(encodedData)
                    .build()
                requests.add(request)
            }
            OfflineOptionEntryAction.Delete -> return requests
            null -> return requests
        }
        return requests
    }
}
