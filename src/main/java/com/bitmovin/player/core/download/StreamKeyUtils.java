/*
 * Converts a media3 StreamKey into a StateKey, copying periodIndex and groupIndex and mapping
 * streamIndex to trackIndex.
 */
package com.bitmovin.player.core.download;

import androidx.media3.common.StreamKey;

public abstract class StreamKeyUtils {
    public static final StateKey toStateKey(StreamKey streamKey) {
        return createStateKey(streamKey);
    }

    private static final StateKey createStateKey(StreamKey streamKey) {
        return new StateKey(streamKey.periodIndex, streamKey.groupIndex, streamKey.streamIndex);
    }
}
