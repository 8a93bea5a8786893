/*
 * Implements the public OfflineContentManager by forwarding license calls to the DRM license
 * manager, content calls to the download manager and subscription calls to the offline event
 * emitter. Construction sets up debug logging and emits an Info event that describes the
 * environment and offline config. After release, subscription calls are ignored without error,
 * while the other calls are still forwarded to the released managers.
 */
package com.bitmovin.player.core.offline3

import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.internal.debug.maybeSetupDebugLogging
import com.bitmovin.player.core.logging.LoggingConfig
import kotlin.reflect.KClass
import kotlinx.coroutines.cancel

internal class OfflineContentManagerImpl(
    private val offlineDrmLicenseManager: OfflineDrmLicenseManagerApi,
    private val offlineDownloadManager: OfflineDownloadManager,
    private val eventEmitter: EventEmitter<OfflineEvent>,
    private val offlineContentManagerCoroutineScope: BitmovinCoroutineScope,
) : OfflineContentManager {
    /**
     * Set only by release and never reset, so a released manager takes no new listeners.
     */
    private var released = false

    init {
        maybeSetupDebugLogging(LoggingConfig)
        eventEmitter.emit(
            OfflineEvent.Info(
                "OfflineContentManager created with environment " +
                    "${EnvironmentUtil.getEnvironmentDescription()} and config ${OfflineManagerFactory.offlineConfig}",
            ),
        )
    }

    override val offlineSourceConfig: OfflineSourceConfig?
        get() = offlineDownloadManager.offlineSourceConfig

    /**
     * Read from the download manager on every access, so the value follows current storage use.
     */
    override val usedStorage: Long
        get() = offlineDownloadManager.usedStorage

    override fun deleteAll() {
        offlineDownloadManager.deleteAll()
    }

    @Throws(NoConnectionException::class)
    override fun process(offlineContentOptions: OfflineContentOptions) {
        offlineDownloadManager.process(offlineContentOptions)
    }

    override val remainingOfflineLicenseDuration: DrmLicenseInformation?
        get() = offlineDrmLicenseManager.remainingOfflineLicenseDuration

    @Throws(NoConnectionException::class)
    override fun downloadLicense() {
        // renew = false requests a new license, while renewOfflineLicense passes true to the same
        // call.
        offlineDrmLicenseManager.downloadLicense(renew = false)
    }

    override fun releaseLicense() {
        offlineDrmLicenseManager.releaseLicense()
    }

    @Throws(NoConnectionException::class)
    override fun renewOfflineLicense() {
        offlineDrmLicenseManager.downloadLicense(renew = true)
    }

    override fun release() {
        // The flag is set first, so any listener calls made during release are already ignored.
        released = true
        offlineDrmLicenseManager.release()
        offlineDownloadManager.release()
        // Cancelling the scope comes last and stops any coroutines started in it after both
        // managers have been released.
        offlineContentManagerCoroutineScope.cancel()
    }

    override fun getOptions() {
        // Returns nothing itself; the call only triggers the download manager.
        offlineDownloadManager.getOptions()
    }

    override fun resume() {
        offlineDownloadManager.resume()
    }

    override fun suspend() {
        offlineDownloadManager.suspend()
    }

    override fun <E : OfflineEvent> next(eventClass: KClass<out E>, action: (E) -> Unit) {
        // After release, event calls are dropped without error, whether they add a one-shot
        // listener, add a persistent one or remove one.
        if (!released) {
            eventEmitter.next(eventClass, action)
        }
    }

    override fun <E : OfflineEvent> on(eventClass: KClass<out E>, action: (E) -> Unit) {
        if (!released) {
            eventEmitter.on(eventClass, action)
        }
    }

    override fun <E : OfflineEvent> off(eventClass: KClass<out E>, action: (E) -> Unit) {
        if (!released) {
            eventEmitter.off(eventClass, action)
        }
    }

    override fun off(action: (OfflineEvent) -> Unit) {
        if (!released) {
            eventEmitter.off(action)
        }
    }
}
