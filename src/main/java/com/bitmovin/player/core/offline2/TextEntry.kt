/*
 * Text or subtitle stream option that adds nothing to the shared stream fields. Its action is
 * validated by BaseOptionEntry.
 */
package com.bitmovin.player.core.offline2

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry

class TextEntry(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    streamKey: StreamKey,
    state: OfflineOptionEntryState,
) : BaseOptionEntry(id, bitrate, mimeType, codecs, language, streamKey, state), StreamOptionEntry, TextOfflineOptionEntry
