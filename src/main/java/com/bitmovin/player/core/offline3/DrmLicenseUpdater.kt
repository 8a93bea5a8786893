/*
 * Checks and refreshes the stored Widevine offline license for one item of offline content, run as
 * a Runnable that reports its result to an optional listener. runUpdateLicense reads track states
 * and the stored license from the content's directories, then removes, skips, renews, or releases
 * and re-downloads the license. A re-download needs a DRM Format, which resolveFormat gets from a
 * DASH or Smooth manifest or from an HLS source prepared by an off-thread download helper. All
 * fetches go through a data source backed by the content's offline cache, which is opened lazily
 * only on paths that download. Progress text goes to sourceInfoCallback, and problems go to the
 * source or offline warning callbacks.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser
import androidx.media3.exoplayer.upstream.ParsingLoadable
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.datasource.createUserAgentFactory
import com.bitmovin.player.core.datasource.TransferHttpDataSourceFactory
import com.bitmovin.player.core.deficiency.OfflineWarningListener
import com.bitmovin.player.core.deficiency.SourceWarningListener
import com.bitmovin.player.core.deficiency.StringListener
import com.bitmovin.player.core.deficiency.WarningEmitterFactory
import com.bitmovin.player.core.download.OfflineCacheProvider
import com.bitmovin.player.core.drm2.DrmLicenseUtil
import com.bitmovin.player.core.file.DrmLicenseSession
import com.bitmovin.player.core.file.LicenseFileStoreFactory
import com.bitmovin.player.core.manifest.DashManifestParser
import com.bitmovin.player.core.media.DownloadServiceIntents
import com.bitmovin.player.core.media.MediaItemFactory
import com.bitmovin.player.core.offlinestate.FileStoreFactory
import com.bitmovin.player.core.offlineutil.OffThreadDownloadHelper
import com.bitmovin.player.core.offlineutil.OfflineContentPaths
import com.bitmovin.player.core.offlineutil.SupportedDrmSchemes
import com.bitmovin.player.core.source2.CacheSourceHelper
import com.bitmovin.player.offline.OfflineContent

/**
 * With renewLicenses false, the license is kept even when no tracks remain; streamKeys, when
 * given, gate HLS updates, and only the first key picks the format.
 */
internal class DrmLicenseUpdater(
    private val offlineContent: OfflineContent,
    private val userAgent: String,
    private val renewLicenses: Boolean = true,
    private val streamKeys: List<StreamKey>? = null,
    private val sourceWarningCallback: SourceWarningListener,
    private val sourceInfoCallback: StringListener,
    private val offlineWarningCallback: OfflineWarningListener,
    private val context: Context
) : Runnable {

    /**
     * Both callbacks run on whichever thread executes run.
     */
    interface LicenseUpdateListener {
        fun onUpdateFinished(contentId: String, licenseUpdated: Boolean)

        fun onUpdateFailed(contentId: String, exception: Exception)
    }

    private var listener: LicenseUpdateListener? = null

    fun setListener(listener: LicenseUpdateListener?) {
        this.listener = listener
    }

    /**
     * Every Exception is caught here so that failures reach onUpdateFailed instead of escaping the
     * executing thread; the listener is read at call time, so it must be set before run starts.
     */
    override fun run() {
        try {
            val licenseUpdated = runUpdateLicense()
            listener?.onUpdateFinished(offlineContent.contentID, licenseUpdated)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onUpdateFailed(offlineContent.contentID, e)
        }
    }

    /**
     * Updates the license for the given offlineContent.
     * This method should not be called from the main thread.
     *
     * @return indicate if the license was updated
     */
    fun runUpdateLicense(): Boolean {
        // For HLS sources with stream keys, the update goes ahead only if some key has group index
        // 0; for example, keys in groups 1 and 2 skip all license work and return false.
        if (offlineContent.sourceConfig.type == SourceType.Hls) {
            val streamKeys = streamKeys
            if (streamKeys != null && streamKeys.count { streamKey -> streamKey.groupIndex == 0 } == 0) {
                sourceInfoCallback.onValue(SKIPPING_HLS_NON_VARIANT_LICENSE_UPDATE)

                listener?.onUpdateFinished(offlineContent.contentID, false)
                return false
            }
        }

        val drmConfig: DrmConfig? = offlineContent.sourceConfig.drmConfig
        // Only Widevine configs are handled; a missing or other DRM config falls through to return
        // false.
        if (drmConfig != null && drmConfig.uuid == WidevineConfig.UUID) {
            val stateIO = FileStoreFactory.create(OfflineContentPaths.stateDirectory(offlineContent))
            val availableTracks = stateIO.provideTrackStates(*SupportedDrmSchemes.schemes)

            val licenseIO = LicenseFileStoreFactory.create(OfflineContentPaths.licenseDirectory(offlineContent))
            val existingLicense = licenseIO.load()

            // With renewal on and no stored tracks left, the license file is removed; the result
            // is true only if a license had existed, so it reports whether stored state changed.
            if (renewLicenses && availableTracks!!.isEmpty()) {
                // if available tracks become 0, remove license
                sourceInfoCallback.onValue(SKIPPING_LICENSE_REMOVING)
                licenseIO.remove()
                return existingLicense != null
            }

            // Lazy so that the cache is opened only when a license is downloaded; the removal,
            // skip and renew paths never open it.
            val mainCache: Lazy<Cache> = lazy { createCache(this) }

            // An empty byte array counts as no license and leads straight to a fresh download
            // below.
            if (existingLicense != null && existingLicense.isNotEmpty()) {
                // check expiration of existing license
                val licenseDuration = DrmLicenseUtil.fetchLicenseDuration(existingLicense, drmConfig.licenseUrl, userAgent)

                // The pair's first value is taken as remaining license time and its second as
                // remaining playback time.
                val remainingLicenseDuration = licenseDuration.getFirstOrNull()
                val remainingPlaybackDuration = licenseDuration.getSecondOrNull()
                // Only when both are Long.MAX_VALUE is the update skipped; if the pair is null,
                // both values are null, the check fails and the flow goes on to renew or refetch.
                if (remainingLicenseDuration == Long.MAX_VALUE && remainingPlaybackDuration == Long.MAX_VALUE) {
                    sourceInfoCallback.onValue(SKIPPING_LICENSE_UPDATE_DURATION)
                    return false
                }
                // Renewable licenses are renewed in place and report true without loading any
                // manifest.
                if (drmConfig.isLicenseRenewable) {
                    sourceInfoCallback.onValue(RENEW_DRM_LICENSE)
                    DrmLicenseUtil.renewOfflineLicense(existingLicense, drmConfig, userAgent, sourceWarningCallback)
                    return true
                }
                // A DrmSessionException during release becomes an offline warning and the refetch
                // still happens; any other exception propagates to run.
                try {
                    sourceInfoCallback.onValue(RELEASE_DRM_LICENSE)

                    DrmLicenseUtil.releaseOfflineLicense(
                        // release existing license prior to acquiring a new one
                        existingLicense,
                        drmConfig,
                        userAgent,
                        sourceWarningCallback,
                    )
                } catch (e: DrmSession.DrmSessionException) {
                    offlineWarningCallback.onWarning(
                        OfflineWarningCode.DrmLicenseReleaseFailed,
                        "Releasing the DRM license failed. " +
                            "Please check if the DRM server is properly configured to support releasing acquired licenses " +
                            "Reason: ${e.message}",
                    )
                    e.printStackTrace()
                }

                sourceInfoCallback.onValue(REFETCH_DRM_LICENSE)
                applyLicense(
                    drmConfig,
                    licenseIO,
                    streamKeys,
                    createDataSourceFactory(mainCache.resolveCache(), offlineContent.resourceIdentifierCallback),
                )
                return true
            }
            // With no usable stored license, the result is whether a DRM format was found and a
            // new license stored.
            return applyLicense(
                drmConfig,
                licenseIO,
                streamKeys,
                createDataSourceFactory(mainCache.resolveCache(), offlineContent.resourceIdentifierCallback),
            )
        }
        return false
    }

    /**
     * ParsingLoadable.load fetches and parses synchronously on the calling thread, so this blocks
     * until the manifest is read.
     */
    private fun loadSmoothManifest(sourceConfig: SourceConfig, dataSourceFactory: DataSource.Factory): SsManifest {
        val uri = Uri.parse(sourceConfig.url)
        val smoothManifestParser = SsManifestParser()
        return ParsingLoadable.load(
            dataSourceFactory.createDataSource(),
            smoothManifestParser,
            uri,
            FIXED_PARSING_LOADABLE_TYPE_VALUE
        )
    }

    /**
     * The cache is chosen by the content's cache directory, so each content item reads through its
     * own cache.
     */
    private fun createCache(updater: DrmLicenseUpdater): Cache {
        return OfflineCacheProvider.CacheProvider.getCache(OfflineContentPaths.cacheDirectory(updater.offlineContent), updater.context)
    }

    private fun Lazy<Cache>.resolveCache(): Cache {
        return value
    }

    /**
     * Only the first stream key selects the format; with no DRM format found, nothing is stored
     * and false is returned, while download errors propagate.
     */
    private fun applyLicense(drmConfig: DrmConfig, licenseIO: DrmLicenseSession, streamKeys: List<StreamKey>?, dataSourceFactory: DataSource.Factory): Boolean {
        val format = resolveFormat(offlineContent.sourceConfig, streamKeys?.firstOrNull(), dataSourceFactory)
            ?: return false
        val licenseBytes = DrmLicenseUtil.downloadOfflineLicense(format, drmConfig, userAgent, sourceWarningCallback)
        licenseIO.store(licenseBytes)
        return true
    }

    /**
     * The media item uses a default PlayerConfig and the media source is always HLS, so this only
     * suits HLS sources. The helper is closed by use once block returns, so block must finish all
     * work with it.
     */
    private fun <T> doWithOffThreadDownloadHelper(
        sourceConfig: SourceConfig,
        streamKeys: List<StreamKey>?,
        dataSourceFactory: DataSource.Factory,
        block: (OffThreadDownloadHelper) -> T,
    ): T {
        val mediaItem = MediaItemFactory.createMediaItem(sourceConfig, streamKeys, PlayerConfig())

        val downloadHelperFactory = DownloadServiceIntents.get().offThreadDownloadHelper()
        return downloadHelperFactory.use { downloadHelper ->
            val mediaSource = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory))
                .setAllowChunklessPreparation(false)
                .createMediaSource(mediaItem)

            downloadHelper.prepareMediaSource(mediaItem, mediaSource)

            block(downloadHelper)
        }
    }

    /**
     * Each supported source type maps to one format lookup; any other type yields null, which
     * makes applyLicense return false.
     */
    private fun resolveFormat(sourceConfig: SourceConfig, streamKey: StreamKey?, dataSourceFactory: DataSource.Factory): Format? {
        return when (sourceConfig.type) {
            SourceType.Dash -> loadDashFormat(loadDashManifest(sourceConfig, dataSourceFactory), streamKey, dataSourceFactory)
            // The single stream key, if any, is wrapped in a list so that the media item covers
            // only that stream.
            SourceType.Hls -> doWithOffThreadDownloadHelper(sourceConfig, streamKey?.let { listOf(it) }, dataSourceFactory) { downloadHelper ->
                downloadHelper.awaitPreparation { preparedHelper ->
                    preparedHelper.getDownloadDrmFormat()
                }
            }
            SourceType.Smooth -> loadSmoothManifest(sourceConfig, dataSourceFactory).getSmoothDrmFormat()
            else -> null
        }
    }

    /**
     * Blocks up to FORMAT_PREPARATION_TIMEOUT_SECONDS; a timeout raises a general source warning
     * and returns null, and a missing prepared helper also returns null without a warning.
     */
    private fun OffThreadDownloadHelper.awaitPreparation(getValue: (DownloadHelper) -> Format?): Format? {
        val isPrepared = waitPrepared(FORMAT_PREPARATION_TIMEOUT_SECONDS)
        if (!isPrepared) {
            sourceWarningCallback.onWarning(
                SourceWarningCode.General,
                FAILED_TO_FETCH_ASSET_DATA_FOR_DRM_DOWNLOAD,
            )
            return null
        }
        return getValue(prepared ?: return null)
    }

    private fun loadDashManifest(sourceConfig: SourceConfig, dataSourceFactory: DataSource.Factory): DashManifest {
        val uri = Uri.parse(sourceConfig.url)
        val dashManifestParser = DashManifestParser(warningListener = sourceWarningCallback)
        return ParsingLoadable.load(
            dataSourceFactory.createDataSource(),
            dashManifestParser,
            uri,
            FIXED_PARSING_LOADABLE_TYPE_VALUE
        )
    }

    /**
     * With a stream key, the format comes from that exact representation; without one, DashUtil
     * searches the first period for a format carrying DRM init data.
     */
    private fun loadDashFormat(dashManifest: DashManifest, streamKey: StreamKey?, dataSourceFactory: DataSource.Factory): Format? {
        return if (streamKey != null) {
            loadRepresentationFormat(dashManifest, streamKey, dataSourceFactory)
        } else {
            DashUtil.loadFormatWithDrmInitData(dataSourceFactory.createDataSource(), dashManifest.getPeriod(0))
        }
    }

    private fun loadRepresentationFormat(dashManifest: DashManifest, streamKey: StreamKey, dataSourceFactory: DataSource.Factory): Format {
        val representation = dashManifest.representation(streamKey)

        // The sample format is read from the representation's media; when it is null the manifest
        // format is returned as is, otherwise the manifest's format info is merged into it.
        val format = DashUtil.loadSampleFormat(
            dataSourceFactory.createDataSource(),
            dashManifest.getAdaptationType(streamKey),
            representation
        )
        return format?.withManifestFormatInfo(representation.format) ?: representation.format
    }

    /**
     * HTTP requests use the configured user agent and report warnings through
     * sourceWarningCallback; when a cache is given, reads go through it via CacheSourceHelper.
     */
    private fun createDataSourceFactory(cache: Cache?, resourceIdentifierCallback: ResourceIdentifierCallback?): DataSource.Factory {
        val httpDataSourceFactory = TransferHttpDataSourceFactory(
            console = null,
            streamingSourceEventEmitter = WarningEmitterFactory.createWarningEmitter(sourceWarningCallback),
            dataSourceFactory = createUserAgentFactory(userAgent),
        )
        if (cache == null) return httpDataSourceFactory
        return CacheSourceHelper.createCacheFactory(httpDataSourceFactory, cache, resourceIdentifierCallback, false)
    }

    private companion object {
        /**
         * Seconds that waitPrepared may wait for HLS preparation before the format lookup gives
         * up.
         */
        private const val FORMAT_PREPARATION_TIMEOUT_SECONDS = 5.0
        private const val FIXED_PARSING_LOADABLE_TYPE_VALUE = 4
        private const val SKIPPING_HLS_NON_VARIANT_LICENSE_UPDATE = "Skipping license update for non variant HLS track."
        private const val SKIPPING_LICENSE_REMOVING = "Removing offline license"
        private const val SKIPPING_LICENSE_UPDATE_DURATION = "Skip license update because of enough remaining license duration"
        private const val REFETCH_DRM_LICENSE = "Refetch DRM license"
        private const val RELEASE_DRM_LICENSE = "Release DRM license"
        private const val RENEW_DRM_LICENSE = "Renew existing DRM license"
        private const val FAILED_TO_FETCH_ASSET_DATA_FOR_DRM_DOWNLOAD = "Failed to fetch asset data for DRM download"
    }
}
