/*
 * Extends ProgressiveMediaPeriod only to change how load errors are handled; every constructor
 * argument goes straight to the superclass. When isNetworkError reports a failed load as a network
 * error, the loader is told to retry and reset its error count. Such failures therefore never
 * reach the superclass's load-error decision and are retried with no limit. Every other error
 * falls through to the superclass unchanged.
 */
package com.bitmovin.player.core.source

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.util.ReleasableExecutor
import com.bitmovin.player.core.deficiency.isNetworkError
import java.io.IOException

class RetryingProgressiveMediaPeriod(
    uri: Uri,
    dataSource: DataSource,
    progressiveMediaExtractor: ProgressiveMediaExtractor,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
    listener: ProgressiveMediaPeriod.Listener,
    allocator: Allocator,
    customCacheKey: String?,
    continueLoadingCheckIntervalBytes: Int,
    metadataType: Int,
    format: Format?,
    durationUs: Long,
    executor: ReleasableExecutor?
) : ProgressiveMediaPeriod(
    uri,
    dataSource,
    progressiveMediaExtractor,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher,
    listener,
    allocator,
    customCacheKey,
    continueLoadingCheckIntervalBytes,
    metadataType,
    format,
    durationUs,
    executor
) {
    /**
     * Called for each failed ExtractingLoadable. errorCount is the number of failures so far, and
     * it is passed on unchanged for non-network errors.
     */
    override fun onLoadError(
        loadable: ExtractingLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Loader.LoadErrorAction {
        // Network errors are retried without counting towards the error limit.
        return if(error.isNetworkError())
            // Because the count is reset, a run of network failures followed by a different error
            // makes that error arrive with a count of 1, not one plus the number of network
            // failures.
            Loader.RETRY_RESET_ERROR_COUNT
        else
            super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
    }
}
