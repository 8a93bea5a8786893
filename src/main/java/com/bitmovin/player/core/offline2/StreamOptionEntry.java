/*
 * OfflineOptionEntry that also exposes the media3 StreamKey identifying its stream.
 */
package com.bitmovin.player.core.offline2;

import androidx.media3.common.StreamKey;

import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

public interface StreamOptionEntry extends OfflineOptionEntry {
    StreamKey getStreamKey();
}
