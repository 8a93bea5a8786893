/*
 * Passes all construction arguments unchanged to HlsSampleStreamWrapper and changes only how chunk
 * load errors are handled. A chunk that fails with a network error, as judged by
 * ExceptionUtils.isNetworkError, is retried with its error count reset, so such failures keep
 * retrying. Any other exception goes to the superclass handling.
 */
package com.bitmovin.player.core.stream;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsChunkSource;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.deficiency.ExceptionUtils;

import java.io.IOException;
import java.util.Map;

public class RetryingHlsSampleStreamWrapper extends HlsSampleStreamWrapper {
    public RetryingHlsSampleStreamWrapper(
            String path,
            int trackType,
            HlsSampleStreamWrapper.Callback callback,
            HlsChunkSource chunkSource,
            Map overridenSourceId,
            Allocator allocator,
            long positionUs,
            Format muxedAudioFormat,
            DrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher drmEventDispatcher,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher,
            int backBufferDurationUs
    ) {
        // Arguments are passed in the same sequence the superclass constructor takes them.
        super(
                path,
                trackType,
                callback,
                chunkSource,
                overridenSourceId,
                allocator,
                positionUs,
                muxedAudioFormat,
                drmSessionManager,
                drmEventDispatcher,
                loadErrorHandlingPolicy,
                mediaSourceEventDispatcher,
                backBufferDurationUs
        );
    }

    @Override
    public Loader.LoadErrorAction onLoadError(Chunk chunk, long loadDurationMs, long retryCount, IOException exception, int chunkIndex) {
        // This check runs before the superclass, so the superclass handling is never consulted for
        // network errors. RETRY_RESET_ERROR_COUNT retries and zeroes the count.
        if (ExceptionUtils.isNetworkError(exception)) {
            return Loader.RETRY_RESET_ERROR_COUNT;
        }

        // Non-network errors get whatever the superclass decides.
        return super.onLoadError(chunk, loadDurationMs, retryCount, exception, chunkIndex);
    }
}
