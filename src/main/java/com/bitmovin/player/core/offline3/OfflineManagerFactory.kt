/*
 * Process-wide factory that holds one download service class and the current OfflineConfig, and
 * builds an OfflineContentManager for each source. Each manager gets its own main-looper event
 * emitter, coroutine scope and network state provider. These are shared by an
 * OfflineDrmLicenseManager and an OfflineDownloadManager, and the download manager looks up
 * remaining license time through the license manager. applyOfflineConfig stores the config and
 * asks the download service to reload it.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import android.os.Handler
import com.bitmovin.player.api.offline.OfflineConfig
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.core.event.OfflineEventEmitter
import com.bitmovin.player.core.media.DownloadServiceIntents
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.service.BitmovinDownloadService
import com.bitmovin.player.offline.service.OfflineDownloadManager

object OfflineManagerFactory {

    /**
     * Null until it is set or until defaultDownloadServiceClass is first read. Once non-null, it
     * can only be set again to the same class.
     */
    private var downloadServiceClass: Class<*>? = null
    private var offlineConfig = OfflineConfig()

    /**
     * The first read with no class set pins BitmovinDownloadService, so a later
     * setDownloadServiceClass with another class throws.
     */
    val defaultDownloadServiceClass: Class<*>
        get() {
            downloadServiceClass?.let {
                return it
            }
            downloadServiceClass = BitmovinDownloadService::class.java
            return BitmovinDownloadService::class.java
        }

    fun getOfflineConfig() = offlineConfig

    fun createOfflineContentManager(
        sourceConfig: SourceConfig,
        location: String,
        id: String,
        listener: OfflineContentManagerListener,
        context: Context,
        resourceIdentifierCallback: ResourceIdentifierCallback?,
    ): OfflineContentManager {
        val mainHandler = Handler(context.mainLooper)
        // Events are delivered through a Handler on the main looper, so listener callbacks run on
        // the main thread.
        val eventEmitter = OfflineEventEmitter(mainHandler)
        // Source errors are wired to the listener before any component is built.
        ErrorEventUtils.registerEmitterForSourceErrors(eventEmitter, sourceConfig, listener)
        val coroutineScope = BitmovinCoroutineScope.create("OfflineContentManager")
        val offlineContent = OfflineContent(
            sourceConfig,
            location,
            id,
            resourceIdentifierCallback,
        )
        val networkConnectionStateProvider = NetworkConnectionStateProvider(context)
        val licenseManager = OfflineDrmLicenseManager(
            offlineContent = offlineContent,
            listener = listener,
            eventEmitter = eventEmitter,
            context = context,
            networkConnectionStateProvider = networkConnectionStateProvider,
            parentCoroutineScope = coroutineScope,
        )
        // The license info provider is a reference to the license manager's method, so its
        // synchronization and released check apply to the download manager's lookups too.
        val downloadManager = OfflineDownloadManager(
            offlineContent = offlineContent,
            listener = listener,
            eventEmitter = eventEmitter,
            context = context,
            downloadServiceClass = defaultDownloadServiceClass,
            networkStateProvider = networkConnectionStateProvider,
            licenseInfoProvider = licenseManager::getRemainingOfflineLicenseDuration,
            coroutineScope = coroutineScope,
        )

        return OfflineContentManagerImpl(
            drmLicenseManager = licenseManager,
            downloadManager = downloadManager,
            eventEmitter = eventEmitter,
            coroutineScope = coroutineScope,
        )
    }

    @Throws(IllegalArgumentException::class)
    fun setDownloadServiceClass(downloadServiceClass: Class<*>) {
        // Setting the same class again passes; a different class fails require with an
        // IllegalArgumentException naming the current class.
        this.downloadServiceClass?.let { currentServiceClass ->
            require(currentServiceClass == downloadServiceClass) {
                "Using different download services is not allowed. Already set to ${currentServiceClass.simpleName}"
            }
        }
        this.downloadServiceClass = downloadServiceClass
    }

    fun applyOfflineConfig(context: Context, offlineConfig: OfflineConfig) {
        // The config is stored first; the intent below only signals the service to reload.
        this.offlineConfig = offlineConfig

        // Reading defaultDownloadServiceClass here also pins BitmovinDownloadService when no class
        // was set yet.
        val notifyDownloadServiceOfConfigChange = DownloadServiceIntents.getIntentFactory()
            .createIntent(context, defaultDownloadServiceClass)
            .apply {
                action = "com.bitmovin.player.downloadService.action.RELOAD_CONFIGURATION"
            }
        // Sent as a startService call with the reload action to whichever service class is set or
        // pinned.
        context.startService(notifyDownloadServiceOfConfigChange)
    }
}
