/*
 * Audio stream option that adds channel count and sample rate to the shared stream fields. Action
 * validation comes from BaseOptionEntry.
 */
package com.bitmovin.player.core.offline2

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

class AudioEntry(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    override val channelCount: Int,
    override val sampleRate: Int,
    streamKey: StreamKey,
    state: OfflineOptionEntryState,
) : BaseOptionEntry(id, bitrate, mimeType, codecs, language, streamKey, state), StreamOptionEntry, AudioOfflineOptionEntry
