/*
 * Tracks per-stream download state for adaptive offline content and turns user choices into
 * download work. The options getter maps period 0's track groups through collectFormats and
 * createOptionEntries into video, audio and text entries. Each entry carries the state held in a
 * lazily created OfflineEntryStore. createDownloadRequests and createRemoveActions add, on top of
 * the base handler's results, one request or id per stream key whose entry action is Download or
 * Delete. Download callbacks feed back into the same store: handleDownloadChanged merges progress
 * states and handleDownloaded resets entries, and either path may then persist through
 * saveEncryptionKeys or saveChanges.
 */
package com.bitmovin.player.core.download

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import androidx.media3.common.TrackGroup
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.deficiency.SourceWarningListener
import com.bitmovin.player.core.helper.DownloadHelperFactory
import com.bitmovin.player.core.media.MediaFormat2
import com.bitmovin.player.core.offline.ByteEncoder
import com.bitmovin.player.core.offline.TrackKey
import com.bitmovin.player.core.offline2.AudioEntry
import com.bitmovin.player.core.offline2.OfflineContentConfig
import com.bitmovin.player.core.offline2.OfflineOptionsImpl
import com.bitmovin.player.core.offline2.StreamOptionEntry
import com.bitmovin.player.core.offline2.TextEntry
import com.bitmovin.player.core.offline2.VideoEntry
import com.bitmovin.player.core.options.allOptions
import com.bitmovin.player.core.offline.state.TrackState
import com.bitmovin.player.offline.OfflineContent

internal class DownloadHandler(
    offlineContent: OfflineContent,
    userAgent: String,
    context: Context,
    mimeType: MediaFormat2,
    warningCallback: SourceWarningListener,
) : BaseDownloadHandler(offlineContent, userAgent, context, mimeType.mimeType, warningCallback) {

    /**
     * Created on first access through entryStoreInstance; release clears its contents but keeps
     * the instance.
     */
    private var entryStore: OfflineEntryStore? = null
    val entryStoreInstance: OfflineEntryStore
        get() {
            return entryStore ?: OfflineEntryStore().also { entryStore = it }
        }

    override val options: OfflineContentConfig
        get() {
            // Throws IllegalStateException until isPrepared is true. Only period 0 is read below.
            check(isPrepared) { "DownloadHandler not prepared" }

            val thumbnailEntry = thumbnailOptionEntry
            val trackGroups = downloadHelper.getTrackGroups(0)

            // With no track groups, the whole content is treated as one entry whose state is
            // stored under StreamKey(0, 0, 0).
            if (trackGroups === TrackGroupArray.EMPTY) {
                val entryState =
                    entryStoreInstance.getState(StreamKey(0, 0, 0))
                return OfflineOptionMapper.toOfflineContentConfig(entryState, thumbnailEntry)
            }

            // States come from the entry store, so reading options reflects whatever syncEntries
            // last stored.
            val (videoOptions, audioOptions, textOptions) = createOptionEntries(trackGroups, 0)

            return OfflineOptionsImpl(
                videoOptions,
                audioOptions,
                textOptions,
                thumbnailEntry,
            )
        }

    override fun createDownloadHelper(
        dataSourceFactory: DataSource.Factory,
        context: Context,
    ): DownloadHelper = DownloadHelperFactory.create(sourceConfig, mimeType, context, dataSourceFactory)

    override fun createDownloadRequests(options: OfflineContentOptions): List<DownloadRequest> {
        val entriesToDownload = getDownloadEntries(options)
        val requests = super.createDownloadRequests(options).toMutableList()
        // Encoded once and attached to every per-stream request below, so all of them carry the
        // same encoded encryption cache.
        val encryptionData = ByteEncoder.encode(encryptionCache)

        // One request per stream key, each limited to that single key and identified by
        // streamKeyWithId, so a stream can later be removed by the same id.
        entriesToDownload.forEach { streamKey ->
            requests.add(
                DownloadRequest.Builder(streamKeyWithId(streamKey), sourceConfig).run {
                    setMimeType(mimeType)
                    setStreamKeys(listOf(streamKey))
                    setData(encryptionData)
                    build()
                },
            )
        }

        return requests
    }

    override fun createRemoveActions(options: OfflineContentOptions): List<String> {
        val entryList = getDeleteEntries(options)
        val actions = super.createRemoveActions(options).toMutableList()

        // Ids use the same streamKeyWithId scheme as createDownloadRequests, so each Delete entry
        // names the request that downloaded it.
        entryList.forEach { streamKey ->
            actions.add(streamKeyWithId(streamKey))
        }

        return actions
    }

    private fun getDownloadEntries(options: OfflineContentOptions): List<StreamKey> {
        return filterEntriesByAction(options.allOptions(), OfflineOptionEntryAction.Download)
    }

    private fun getDeleteEntries(options: OfflineContentOptions): List<StreamKey> {
        return filterEntriesByAction(options.allOptions(), OfflineOptionEntryAction.Delete)
    }

    override fun addDownloadedEntries(addedEntries: Array<TrackState>) {
        // Entries already in the store keep their state. Entries whose descriptor is not a
        // StreamKey all collapse onto a null key, which filterKeys then drops. If two entries
        // share a key, associate keeps the later one.
        addedEntries.asSequence()
            .filterNotNull()
            .filter { !isInStore(it) }
            .associate { trackState ->
                val descriptor = trackState.descriptor as? StreamKey

                descriptor to OfflineOptionMapper.toEntryState(trackState.state)
            }
            .filterKeys { it != null }
            .mapKeys { it.key as StreamKey }
            .forEach { (key, state) -> entryStoreInstance.setState(key, state) }
    }

    override fun removeDownloadedEntries() {
        // Nothing to do for this handler
    }

    override fun release() {
        super.release()
        // Runs after the base release. Only the contents are cleared; the store instance can be
        // filled again.
        entryStoreInstance.clear()
    }

    override fun handleDownloaded(download: Download) {
        val downloadStreamId = download.request.id
        super.handleDownloaded(download)

        // DASH, HLS and SmoothStreaming reset their stream entries and WebVTT updates the subtitle
        // entry. Any other mime type returns without saving.
        val shouldContinue = when (download.request.mimeType) {
            MediaFormat2.Dash.mimeType, MediaFormat2.Hls.mimeType, MediaFormat2.SmoothStreaming.mimeType -> {
                resetAudioAndVideoEntries(download)
            }
            MediaFormat2.SubtitleFormat.WebVtt.mimeType -> updateSubtitleEntry()
            else -> false
        }

        if (!shouldContinue) {
            return
        }

        // Persists through saveEncryptionKeys when keys are cached, otherwise through saveChanges.
        if (encryptionCacheInstance.isNotEmpty()) {
            saveEncryptionKeys()
        } else {
            saveChanges()
        }
    }

    override fun handleDownloadChanged(download: Download) {
        super.handleDownloadChanged(download)
        val downloadStreamId = download.request.id

        val optionsChanged = when (download.request.mimeType) {
            MediaFormat2.Dash.mimeType, MediaFormat2.Hls.mimeType, MediaFormat2.SmoothStreaming.mimeType -> {
                syncEntries(download)
            }
            MediaFormat2.SubtitleFormat.WebVtt.mimeType -> syncSubtitleEntry(download)
            else -> false
        }

        // Changed states are persisted only while the download is not completed; a completed
        // download is not saved here.
        if (optionsChanged && download.state != Download.STATE_COMPLETED) {
            saveEncryptionKeys()
        }
    }

    private fun resetAudioAndVideoEntries(download: Download): Boolean {
        val streamKeys = download.request.streamKeys
        // Empty stream keys mean the request covered the whole content. The store is cleared, the
        // content state goes back to NotDownloaded and saving always follows.
        if (streamKeys.isEmpty()) {
            entryStoreInstance.clear()
            contentEntryState = OfflineOptionEntryState.NotDownloaded
            return true
        }

        // Computed before the reset below. For example, keys A (Downloaded) and B (NotDownloaded)
        // give true, while two NotDownloaded keys give false and nothing is saved.
        val shouldContinue = streamKeys
            .map { streamKey -> entryStoreInstance.getState(streamKey) }
            .any { it != OfflineOptionEntryState.NotDownloaded }

        streamKeys.forEach { streamKey ->
            entryStoreInstance.setState(streamKey, OfflineOptionEntryState.NotDownloaded)
        }

        return shouldContinue
    }

    private fun syncEntries(download: Download): Boolean {
        // A request without stream keys covers the whole content, so every option entry is
        // updated.
        val shouldDownloadAll = download.request.streamKeys.isEmpty()
        var dirty = false

        val streamKeys = when {
            shouldDownloadAll -> {
                // Reads the options getter, so the handler must be prepared, and every option must
                // be a StreamOptionEntry or the cast throws.
                options.allOptions().map { option -> (option as StreamOptionEntry).streamKey }
            }
            else -> {
                download.request.streamKeys
            }
        }

        streamKeys.forEach { streamKey ->
            val optionEntryState = entryStoreInstance.getState(streamKey)
            // Combines the stored state with the Download state. dirty becomes true once any key
            // ends up in a different state than before.
            val state = OfflineOptionMapper.mergeDownloadState(
                optionEntryState,
                download.state,
            )

            if (!dirty && optionEntryState != state) {
                dirty = true
            }

            entryStoreInstance.setState(streamKey, state)
        }

        return dirty
    }

    /**
     * Synchronized on the handler, like collectFormats and createTrackKey which it calls. JVM
     * monitors are reentrant, so the nested calls do not block.
     */
    @Synchronized
    private fun createOptionEntries(
        trackGroups: TrackGroupArray,
        periodIndex: Int,
    ): Triple<List<VideoEntry>, List<AudioEntry>, List<TextEntry>> {
        val videoOptions = mutableListOf<VideoEntry>()
        val audioOptions = mutableListOf<AudioEntry>()
        val textOptions = mutableListOf<TextEntry>()

        // The LinkedHashMap keeps group-then-track order, so each list follows the track order of
        // the groups.
        for ((streamKey, format) in collectFormats(periodIndex, trackGroups)) {
            val state = entryStoreInstance.getState(streamKey)
            // No else branch is needed, because collectFormats keeps only the three
            // SUPPORTED_TRACK_TYPES.
            when (format.trackType) {
                C.TRACK_TYPE_AUDIO -> audioOptions.add(
                    AudioEntry(
                        format.id,
                        format.bitrate,
                        format.sampleMimeType,
                        format.codecs,
                        format.language,
                        format.channelCount,
                        format.sampleRate,
                        streamKey,
                        state,
                    ),
                )
                C.TRACK_TYPE_VIDEO -> videoOptions.add(
                    VideoEntry(
                        format.id,
                        format.bitrate,
                        format.sampleMimeType,
                        format.codecs,
                        format.language,
                        format.width,
                        format.height,
                        format.frameRate,
                        streamKey,
                        state,
                    ),
                )
                C.TRACK_TYPE_TEXT -> textOptions.add(
                    TextEntry(
                        format.id,
                        format.bitrate,
                        format.sampleMimeType,
                        format.codecs,
                        format.language,
                        streamKey,
                        state,
                    ),
                )
            }
        }

        return Triple(videoOptions, audioOptions, textOptions)
    }

    /**
     * Walks every track of every group in order, skipping unsupported track types and tracks that
     * have no stream key.
     */
    @Synchronized
    private fun collectFormats(periodIndex: Int, trackGroups: TrackGroupArray): Map<StreamKey, Format> {
        val formats = LinkedHashMap<StreamKey, Format>()
        for (groupIndex in 0 until trackGroups.length) {
            val trackGroup = trackGroups.get(groupIndex)
            for (trackIndex in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(trackIndex)
                val trackType = format.trackType
                if (!SUPPORTED_TRACK_TYPES.contains(trackType)) {
                    continue
                }
                // The TrackKey serves as the map key. Tracks for which findStreamKey returns null
                // are skipped.
                val trackKey = createTrackKey(periodIndex, trackIndex, trackGroup, format) ?: continue
                val existingFormat = formats[trackKey]
                if (existingFormat == null) {
                    formats[trackKey] = format
                } else {
                    // For a shared key, video replaces audio and anything replaces text
                    val existingTrackType = existingFormat.trackType
                    // For example, a key held by audio is replaced when a video track arrives, and
                    // a key held by video is never replaced. A key held by text is replaced by any
                    // type, including another text track.
                    if (existingTrackType == C.TRACK_TYPE_TEXT ||
                        existingTrackType == C.TRACK_TYPE_AUDIO && trackType == C.TRACK_TYPE_VIDEO
                    ) {
                        formats[trackKey] = format
                    }
                }
            }
        }
        return formats
    }

    /**
     * Takes period, group and stream index from the stream key the helper produces and adds the
     * format's track type. findStreamKey changes the helper's track selections along the way.
     */
    @Synchronized
    private fun createTrackKey(
        periodIndex: Int,
        trackIndex: Int,
        trackGroup: TrackGroup,
        format: Format,
    ): TrackKey? {
        val streamKey = downloadHelper.findStreamKey(periodIndex, trackGroup, trackIndex) ?: return null
        return TrackKey(periodIndex, streamKey.groupIndex, streamKey.streamIndex, format.trackType)
    }
}
