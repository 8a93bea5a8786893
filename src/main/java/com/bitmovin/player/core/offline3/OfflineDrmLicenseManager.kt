/*
 * Manages the offline DRM license of one piece of offline content. It starts license renewals,
 * releases the stored license and reports how much license time is left. updateLicense launches a
 * coroutine on a main-thread scope. That coroutine runs a DrmLicenseUpdater on the IO dispatcher,
 * then notifies the listener or turns failures into OfflineEvent errors and warnings. The license
 * key set id is read from a FileStore at the content's DRM license file path. Public entry points
 * are synchronized and throw IllegalStateException after release, which also cancels running
 * updates and drops the context and listener.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import android.util.Pair
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.exception.DrmSessionException as DeficiencyDrmSessionException
import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException as DeficiencyUnsupportedDrmException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.deficiency.DeficiencyMessageProvider
import com.bitmovin.player.core.deficiency.OfflineWarningMapper
import com.bitmovin.player.core.deficiency.StringListener
import com.bitmovin.player.core.drm2.DrmLicenseUtil
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.file.FileStore
import com.bitmovin.player.core.file.FileStoreFactory
import com.bitmovin.player.core.util.OfflineContentPaths
import com.bitmovin.player.core.util.UserAgentProvider
import com.bitmovin.player.offline.OfflineContent
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal class OfflineDrmLicenseManager(
    private val offlineContent: OfflineContent,
    private var listener: OfflineContentManagerListener?,
    private val eventEmitter: EventEmitter,
    context: Context,
    private val networkConnectionStateProvider: NetworkConnectionStateProvider,
    parentCoroutineScope: BitmovinCoroutineScope,
) : OfflineDrmLicenseManagerApi {

    /**
     * The running update coroutine, kept so that each new updateLicense call can cancel the
     * previous one before launching its replacement.
     */
    private var licenseUpdateJob: Job? = null

    @Synchronized
    @Throws(NoConnectionException::class)
    override fun updateLicense(postFromForeground: Boolean) {
        checkNotReleased()
        // Connectivity is checked synchronously, so the caller gets NoConnectionException right
        // away instead of an error event from the coroutine.
        if (!networkConnectionStateProvider.isConnected()) {
            throw NoConnectionException("No network connection available")
        }
        // Cancelling the old job makes its catch blocks stop at ensureActive, so an update that
        // has been replaced emits no error event.
        licenseUpdateJob?.cancel()
        licenseUpdateJob = mainScope.launch {
            updateLicenseSuspending(postFromForeground)
        }
    }

    /**
     * The stored key set id is read again on every access, so the result follows the latest stored
     * or removed license. With no stored id it reports zero durations.
     */
    override val remainingOfflineLicenseDuration: DrmLicenseInformation
        @Synchronized
        get() {
            checkNotReleased()
            val fileStore = FileStore(OfflineContentPaths.getDrmLicenseFile(offlineContent))
            return getRemainingOfflineLicenseDuration(fileStore.getOfflineLicenseId())
        }

    private val coroutineScope = parentCoroutineScope
    /**
     * Only the application context is kept, and release sets it to null; after that,
     * requireContext fails through error() with an IllegalStateException.
     */
    private var context: Context? = context.applicationContext

    private var released = false
    private val requireContext: Context
        get() = context
            ?: error("You must not use the OfflineContentManager after it has been released.")

    /**
     * Computed once during construction, which works because property initializers run in order
     * and context is declared above. The value stays usable after release clears context.
     */
    private val userAgent: String = UserAgentProvider.getUserAgent(requireContext)

    private val mainScope = parentCoroutineScope.createMainScope("OfflineDrmLicenseManager")

    // Source warnings are reported as offline warnings.
    private val sourceWarningHandler = { code: SourceWarningCode, message: String ->
        offlineWarningHandler(OfflineWarningMapper.toOfflineWarningCode(code), message)
    }

    /**
     * Forwards each message from the license updater as an OfflineEvent.Info.
     */
    private val licenseStore = StringListener { message: String ->
        eventEmitter.emit(OfflineEvent.Info(message))
    }

    /**
     * Declared after sourceWarningHandler, which calls it. That works because that lambda reads
     * this field only when a warning arrives, after construction has finished.
     */
    private val offlineWarningHandler: (OfflineWarningCode, String) -> Unit = { code: OfflineWarningCode, message: String ->
        eventEmitter.emit(OfflineEvent.Warning(code, message))
    }

    @Synchronized
    override fun release() {
        // A second release call throws here, as does every other public method afterwards.
        checkNotReleased()
        released = true
        // Cancelling the scope cancels any update job launched from it; that job's catch blocks
        // then end at ensureActive instead of emitting errors.
        mainScope.cancel()
        context = null
        listener = null
    }

    @Synchronized
    override fun releaseLicense() {
        checkNotReleased()
        try {
            val fileStore: FileStore = FileStoreFactory.create(OfflineContentPaths.getDrmLicenseFile(offlineContent))
            // A null id means no license is stored; then nothing is released, removed or reported
            // to the listener.
            val offlineLicenseKeySetId = fileStore.getOfflineLicenseId()
            offlineLicenseKeySetId?.let {
                // Because let and run are inline, this return leaves releaseLicense entirely, so
                // the stored id is kept and the listener is not notified.
                val drmConfig = offlineContent.sourceConfig.drmConfig ?: run {
                    val error = OfflineErrorCode.DrmUnsupported
                    eventEmitter.emit(
                        OfflineEvent.Error(
                            error,
                            DeficiencyMessageProvider.getMessage(requireContext, error),
                        ),
                    )
                    return
                }

                try {
                    DrmLicenseUtil.releaseOfflineLicense(
                        drmLicenseId = offlineLicenseKeySetId,
                        drmConfig = drmConfig,
                        userAgent = userAgent,
                        sourceWarningCallback = SourceWarningCallbackAdapter(sourceWarningHandler),
                    )
                } catch (drmSessionException: DrmSession.DrmSessionException) {
                    // A failure on the license server is only a warning: the stored id below is
                    // still removed and the listener is still notified.
                    eventEmitter.emit(
                        OfflineEvent.Warning(
                            OfflineWarningCode.DrmLicenseReleaseFailed,
                            "Releasing the DRM license failed. Please check if the DRM server is" +
                                " properly configured to support releasing acquired licenses" +
                                " Reason: ${drmSessionException.message}",
                        ),
                    )
                    drmSessionException.printStackTrace()
                }
                // Once the id is removed, remainingOfflineLicenseDuration reports zero durations.
                fileStore.removeOfflineLicenseKeySetId()
                notifyLicenseUpdated()
            }
        } catch (drmLicenseNotFoundException: UnsupportedDrmException) {
            // Reported as a general DRM error with the exception message, unlike the update path,
            // which maps the same exception to DrmUnsupported.
            val error = OfflineErrorCode.DrmGeneral
            val message = DeficiencyMessageProvider.getMessage(
                requireContext,
                error,
                drmLicenseNotFoundException.message.orEmpty(),
            )
            eventEmitter.emit(
                OfflineEvent.Error(
                    error,
                    message,
                    drmLicenseNotFoundException,
                ),
            )
        } catch (ioError: IOException) {
            // Any IOException in the try block is reported with the offline content directory path
            // in the message.
            val error = OfflineErrorCode.FileAccessDenied
            eventEmitter.emit(
                OfflineEvent.Error(
                    error,
                    DeficiencyMessageProvider.getMessage(
                        requireContext,
                        error,
                        OfflineContentPaths.getOfflineContentDirectory(offlineContent).path,
                    ),
                ),
            )
        }
    }

    private fun notifyLicenseUpdatedIfActive() {
        // The update coroutine can finish after release, so the listener is only called while this
        // manager is still active.
        if (!released) {
            notifyLicenseUpdated()
        }
    }

    private fun notifyLicenseUpdated() {
        listener?.onDrmLicenseUpdated(offlineContent.sourceConfig)
    }

    private fun checkNotReleased() {
        if (released) {
            throw IllegalStateException(
                "You must not use the OfflineContentManager after it has been released.",
            )
        }
    }

    /**
     * The download manager also uses this as its license info provider. A missing drmConfig throws
     * even when licenseSession is null. With a config and a null session, the result is
     * DrmLicenseInformation(0, 0) without any network call.
     */
    @Synchronized
    internal fun getRemainingOfflineLicenseDuration(licenseSession: ByteArray?): DrmLicenseInformation {
        return try {
            // This check sits inside the try, but IllegalStateException is not caught, so it
            // reaches the caller unchanged.
            checkNotReleased()
            val drmConfig = offlineContent.sourceConfig.drmConfig ?: throw DeficiencyUnsupportedDrmException(
                "Only Widevine DRM protection is supported",
            )
            return if (licenseSession == null) {
                DrmLicenseInformation(0, 0)
            } else {
                // The pair's first and second values become the two DrmLicenseInformation values
                // in that order.
                val licenseDurations: Pair<Long, Long> = DrmLicenseUtil.fetchLicenseDuration(
                    licenseId = licenseSession,
                    licenseUrl = drmConfig.licenseUrl,
                    userAgent = userAgent,
                )
                DrmLicenseInformation(licenseDurations.first, licenseDurations.second)
            }
        } catch (drmSessionException: DrmSession.DrmSessionException) {
            // Wraps the cause of the media3 exception, not the exception itself.
            throw DeficiencyDrmSessionException(drmSessionException.cause)
        } catch (unsupportedDrmException: UnsupportedDrmException) {
            throw DeficiencyUnsupportedDrmException(unsupportedDrmException.cause)
        }
    }

    private suspend fun updateLicenseSuspending(postFromForeground: Boolean) {
        try {
            // The updater runs on the IO dispatcher; after withContext returns, the rest continues
            // in the main scope's context.
            val licenseUpdated = withContext(coroutineScope.dispatchers.io) {
                val drmLicenseUpdater = DrmLicenseUpdater(
                    offlineContent = offlineContent,
                    userAgent = userAgent,
                    postFromForeground = postFromForeground,
                    requiredDuration = null,
                    sourceWarningCallback = SourceWarningCallbackAdapter(sourceWarningHandler),
                    infoListener = licenseStore,
                    offlineWarningCallback = OfflineWarningCallbackAdapter(offlineWarningHandler),
                    context = requireContext,
                )
                drmLicenseUpdater.updateLicense()
            }
            // The listener only hears about updates that the updater reports as done.
            if (licenseUpdated) {
                notifyLicenseUpdatedIfActive()
            }
        } catch (drmSessionException: DrmSession.DrmSessionException) {
            // If release or a newer updateLicense call cancelled this job, this throws
            // CancellationException. A replaced update therefore emits no error and never reaches
            // requireContext after release has cleared the context.
            coroutineContext.ensureActive()
            val error = OfflineErrorCode.DrmGeneral
            eventEmitter.emit(
                OfflineEvent.Error(
                    error,
                    DeficiencyMessageProvider.getMessage(
                        requireContext,
                        error,
                        drmSessionException.message.orEmpty(),
                    ),
                    drmSessionException,
                ),
            )
        } catch (ioError: IOException) {
            coroutineContext.ensureActive()
            val error = OfflineErrorCode.FileAccessDenied
            eventEmitter.emit(
                OfflineEvent.Error(
                    error,
                    DeficiencyMessageProvider.getMessage(
                        requireContext,
                        error,
                        OfflineContentPaths.getOfflineContentDirectory(offlineContent).path,
                    ),
                ),
            )
        } catch (drmLicenseNotFoundException: UnsupportedDrmException) {
            coroutineContext.ensureActive()
            val error = OfflineErrorCode.DrmUnsupported
            eventEmitter.emit(
                OfflineEvent.Error(
                    error,
                    DeficiencyMessageProvider.getMessage(
                        requireContext,
                        error,
                    ),
                    drmLicenseNotFoundException,
                ),
            )
        } catch (interruptedException: InterruptedException) {
            // This branch has no ensureActive check, so the warning is emitted even when the job
            // was cancelled.
            eventEmitter.emit(
                OfflineEvent.Warning(
                    OfflineWarningCode.DrmGeneral,
                    "DRM license update was canceled.",
                ),
            )
            interruptedException.printStackTrace()
        }
    }
}
