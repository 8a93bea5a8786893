/*
 * Video stream option that adds width, height and frame rate to the shared stream fields. Its
 * action is validated against its state by BaseOptionEntry.
 */
package com.bitmovin.player.core.offline2

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry

class VideoEntry(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    override val width: Int,
    override val height: Int,
    override val frameRate: Float,
    streamKey: StreamKey,
    state: OfflineOptionEntryState,
) : BaseOptionEntry(id, bitrate, mimeType, codecs, language, streamKey, state), StreamOptionEntry, VideoOfflineOptionEntry
