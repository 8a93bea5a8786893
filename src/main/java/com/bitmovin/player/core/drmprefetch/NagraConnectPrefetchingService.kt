/*
 * Fetches Nagra Connect DRM licenses before playback by building a standalone DRM session manager
 * from a NagraConnectConfig and acquiring a session for a placeholder format. prefetch launches
 * this work in a main-thread scope that the service owns. The manager is prepared, and the session
 * acquired, on a dispatcher bound to the ExoPlayer playback looper. DRM errors reported by the
 * manager, and any throwable that escapes the launched block, become DrmGeneral Warning events on
 * the event emitter instead of being rethrown. dispose cancels the scope, and with it any prefetch
 * jobs still running.
 */
package com.bitmovin.player.core.drmprefetch

import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.NetworkEngine
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.coroutines.CoroutineScopeProvider
import com.bitmovin.player.core.deficiency.ErrorCategory
import com.bitmovin.player.core.deficiency.ErrorCategoryListener
import com.bitmovin.player.core.download.playerDownloadFinishedCallback
import com.bitmovin.player.core.drm.DrmSessionManagerProvider
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.media.DependencyCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NagraConnectPrefetchingService(
    coroutineScope: CoroutineScopeProvider,
    private val eventEmitter: EventEmitter3,
    private val drmSessionManagerProvider: DrmSessionManagerProvider,
    private val exoPlayer: ExoPlayerWrapper,
    private val dependencyCreator: DependencyCreator,
) : Disposable {

    /**
     * Every prefetch job is a child of this scope, so cancelling it in dispose stops all of them
     * at once.
     */
    private val coroutineScope = coroutineScope.createMainScope("NagraConnectPrefetchingService")

    private val downloadFinishedCallback = playerDownloadFinishedCallback(eventEmitter)

    /**
     * Handed to the session manager as its categorized error callback, so DRM failures surface as
     * player warnings.
     */
    private val loss: ErrorCategoryListener =
        ErrorCategoryListener { errorCategory: ErrorCategory, errorMessage: String ->
            emitDrmWarning(errorCategory, errorMessage)
        }

    private val onError: (String) -> Unit =
        { errorMessage: String ->
            emitMessageWarning(errorMessage)
        }

    /**
     * Created only on first use, so the playback looper is read when the first prefetch reaches
     * its withContext step, not when the service is constructed.
     */
    private val playbackThreadDispatcher: Lazy<CoroutineDispatcher> = lazy {
        dependencyCreator.createDispatcher(
            exoPlayer.playbackLooper,
            "ExoPlayer playback thread dispatcher",
        )
    }

    private val playbackThreadDispatcherValue: CoroutineDispatcher by playbackThreadDispatcher

    override fun dispose() {
        coroutineScope.cancel()
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel this one prefetch without
     * affecting others.
     */
    fun prefetch(drmConfig: NagraConnectConfig): Job =
        coroutineScope.launch {
            try {
                val looper = exoPlayer.playbackLooper
                val drmSessionManager = drmSessionManagerProvider.createSessionManager(
                    sourceDrmConfig = drmConfig,
                    drmEventDispatcher = downloadFinishedCallback,
                    onDrmErrorCallback = loss,
                    onDrmErrorMessageCallback = onError,
                    networkEngine = NetworkEngine.HttpURLConnection(),
                )
                val sessionEventDispatcher = DrmSessionEventListener.EventDispatcher()
                // The manager is bound to a looper and player id before prepare and acquireSession
                // are called on it.
                drmSessionManager.setPlayer(looper, PlayerId("<--nagra-connect-pre-fetching-->"))

                // prepare and acquireSession run on the playback thread, the same thread whose
                // looper was passed to setPlayer above.
                withContext(playbackThreadDispatcherValue) {
                    drmSessionManager.prepare()
                    @Suppress("DEPRECATION")
                    drmSessionManager.acquireSession(sessionEventDispatcher, NagraDrmFormats.format)
                }
            } catch (throwable: Throwable) {
                // Any failure, including one while creating the session manager, ends the job
                // normally and appears only as a DrmGeneral warning whose message includes the
                // throwable's toString.
                eventEmitter.emit(
                    PlayerEvent.Warning(
                        code = PlayerWarningCode.DrmGeneral,
                        message = "Pre-fetching failed because of an unexpected error: $throwable",
                    ),
                )
            }
        }

    private fun emitDrmWarning(code: ErrorCategory, message: String) {
        // Both categories map to DrmGeneral. Because the when has no else branch, a new
        // ErrorCategory value will not compile until it is mapped here.
        val warningCode = when (code) {
            ErrorCategory.General -> PlayerWarningCode.DrmGeneral
            ErrorCategory.DrmSecurityLevelEnforcementFailed -> PlayerWarningCode.DrmGeneral
        }
        eventEmitter.emit(PlayerEvent.Warning(warningCode, message))
    }

    private fun emitMessageWarning(message: String) {
        eventEmitter.emit(
            PlayerEvent.Warning(
                PlayerWarningCode.DrmGeneral,
                message,
            ),
        )
    }
}
