/*
 * Thumbnail option with no media metadata: bitrate is -1 and the format fields are null.
 */
package com.bitmovin.player.core.offline2

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

class ThumbnailEntry(
    id: String?,
    trackKey: StreamKey = StreamKey(0, 0, 0),
    state: OfflineOptionEntryState,
) : BaseOptionEntry(
    id = id,
    bitrate = -1,
    mimeType = null,
    codecs = null,
    language = null,
    streamKey = trackKey,
    state = state,
),
    ThumbnailStreamOptionEntry
