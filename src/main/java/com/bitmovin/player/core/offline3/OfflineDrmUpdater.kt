/*
 * Starts offline DRM license updates for downloads on an I/O handler and reports failures to a
 * callback as player error codes. configure must run before any update starts, because the
 * handler, user agent and callback are lateinit and reading them unset throws. setDisabled turns
 * both entry points into no-ops. Each update builds a license updater for the download's stream
 * keys, attaches the shared listener and posts the updater to the handler. The listener logs
 * success and turns a failure exception into an error code plus message data.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import android.os.Handler
import androidx.media3.common.StreamKey
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.offline.Download
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.offline.OfflineContent
import java.io.IOException

internal class OfflineDrmUpdater {

    private var disabled = false
    private lateinit var ioHandler: Handler
    private lateinit var userAgent: String
    /**
     * The error code is typed Any because it may hold a source, offline or player error code.
     */
    private lateinit var errorCallback: (contentId: String, errorCode: Any, errorData: Array<String>) -> Unit

    private val drmListener = object : DrmLicenseUpdater.LicenseUpdateListener {

        override fun onDrmUpdateFinished(contentId: String, updated: Boolean) {
            Log.d("PlayerCore", "Finished DRM update for $contentId. Updated: $updated")
        }

        // The order of the branches matters: Media3's DrmSessionException extends IOException, so
        // the IOException branch would catch it if it came first.
        override fun onDrmUpdateFailed(contentId: String, exception: Exception) {
            // convert the exception thrown to the corresponding error code and message
            val (errorCode, errorData) = when (exception) {
                is DrmSession.DrmSessionException -> {
                    // A null message becomes an empty string, so this branch and the IOException
                    // branch always pass exactly one data entry.
                    SourceErrorCode.DrmGeneral to arrayOf(exception.message ?: "")
                }
                is IOException -> {
                    OfflineErrorCode.FileAccessDenied to arrayOf(exception.message ?: "")
                }
                is UnsupportedDrmException -> {
                    // The unsupported-DRM branch and the fallback branch pass no message data at
                    // all.
                    SourceErrorCode.DrmUnsupported to emptyArray<String>()
                }
                else -> PlayerErrorCode.General to emptyArray<String>()
            }

            // report the error through the callback
            errorCallback(contentId, errorCode, errorData)
        }
    }

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    fun configure(
        ioHandler: Handler,
        userAgent: String,
        errorCallback: (contentId: String, errorCode: Any, errorData: Array<String>) -> Unit
    ) {
        this.ioHandler = ioHandler
        this.userAgent = userAgent
        this.errorCallback = errorCallback
    }

    fun updateDrmOnCompleted(
        offlineContent: OfflineContent,
        download: Download,
        context: Context
    ) {
        // Only downloads that have reached STATE_COMPLETED trigger an update; calls for every
        // other state do nothing.
        if (disabled || download.state != Download.STATE_COMPLETED) {
            return
        }

        val streamKeys = download.request.streamKeys
        startDrmUpdate(offlineContent, streamKeys, context)
    }

    /**
     * Unlike updateDrmOnCompleted, this entry point does not check the download state, so it can
     * refresh licenses for downloads in any state.
     */
    fun updateDrm(
        offlineContent: OfflineContent,
        download: Download,
        context: Context
    ) {
        if (disabled) {
            return
        }

        val streamKeys = download.request.streamKeys
        startDrmUpdate(offlineContent, streamKeys, context)
    }

    private fun startDrmUpdate(
        content: OfflineContent,
        streamKeys: List<StreamKey>,
        context: Context
    ) {
        val drmUpdater = createDrmLicenseUpdater(content, userAgent, streamKeys, context)
        drmUpdater.setListener(drmListener)

        // Posting runs the license update on the handler's thread rather than on the caller's
        // thread. Failures arrive later through drmListener.
        ioHandler.post(drmUpdater)
    }
}
