/*
 * Maps the type of the stream element at index i of a Smooth Streaming manifest to an
 * HttpRequestType through RequestTypeMapper.
 */
package com.bitmovin.player.core.smooth;

import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest;

import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.source.RequestTypeMapper;

public abstract class SmoothStreamingUtil {
    public static final HttpRequestType getRequestType(SsManifest ssManifest, int i) {
        return getRequestTypeForElement(ssManifest, i);
    }

    private static final HttpRequestType getRequestTypeForElement(SsManifest ssManifest, int i) {
        return RequestTypeMapper.map(getStreamElementType(ssManifest, i));
    }

    private static final int getStreamElementType(SsManifest ssManifest, int i) {
        // An index outside streamElements throws ArrayIndexOutOfBoundsException.
        return ssManifest.streamElements[i].type;
    }
}
