/*
 * Builds the Widevine, Nagra Connect and PlayReady license-request callbacks and runs offline
 * license operations (download, release, renew, remaining duration) through short-lived
 * OfflineLicenseHelper instances. Each offline operation builds a helper and hands it to
 * OfflineLicenseHelperUtil, which releases the helper after the block even if the block throws.
 * For download, release and renew, the helper is built on a DefaultDrmSessionManager whose
 * callback comes from createDrmCallback. createDrmCallback picks a request type from the config's
 * class, builds a DrmLicenseSession on a layered data-source factory, copies the non-null headers
 * onto it and attaches the config's prepare callbacks.
 */
package com.bitmovin.player.core.drm2

import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import com.bitmovin.player.api.DEFAULT_PLAYER_CONFIG
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.drm.PlayReadyConfig
import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.NetworkEngine
import com.bitmovin.player.core.drm.DrmLicenseSession
import com.bitmovin.player.core.drm.DrmManagerFactory
import com.bitmovin.player.core.datasource.ConfiguredDataSourceFactory
import com.bitmovin.player.core.datasource.createHttpFactory
import com.bitmovin.player.core.datasource.createUserAgentFactory
import com.bitmovin.player.core.datasource.MetricsDataSourceFactory
import com.bitmovin.player.core.datasource.MetricsHttpDataSource
import com.bitmovin.player.core.deficiency.ErrorCategory
import com.bitmovin.player.core.deficiency.ErrorCategoryListener
import com.bitmovin.player.core.deficiency.SourceWarningListener
import com.bitmovin.player.core.deficiency.WarningEmitterFactory
import com.bitmovin.player.core.media.OfflineLicenseHelperUtil

internal object DrmLicenseUtil {

    /**
     * Returns null without building a helper or touching the network when the format is null, has
     * no DrmInitData, or has no Widevine scheme data. A ClearKey config reaching the helper makes
     * createDrmCallback throw before anything is downloaded.
     */
    fun downloadOfflineLicense(format: Format?, drmConfig: DrmConfig, userAgent: String, warningCallback: SourceWarningListener): ByteArray? {
        val drmInitData = format?.drmInitData ?: return null

        val hasWidevineScheme = findWidevineSchemeData(drmInitData) != null
        if (!hasWidevineScheme) {
            return null
        }

        return OfflineLicenseHelperUtil.useOfflineLicenseHelper(
            createOfflineLicenseHelper(
                drmConfig,
                userAgent,
                warningCallback
            )
        ) { offlineLicenseHelper ->
            offlineLicenseHelper.downloadLicense(format)
        }
    }

    /**
     * Builds a helper from the config, releases the stored license identified by drmId, then
     * releases the helper.
     */
    fun releaseOfflineLicense(drmId: ByteArray, drmConfig: DrmConfig, userAgent: String, warningCallback: SourceWarningListener) {
        OfflineLicenseHelperUtil.useOfflineLicenseHelper(
            createOfflineLicenseHelper(
                drmConfig,
                userAgent,
                warningCallback
            )
        ) { offlineLicenseHelper ->
            offlineLicenseHelper.releaseLicense(drmId)
        }
    }

    /**
     * Same flow as releaseOfflineLicense, but asks the helper to renew the license for drmId.
     */
    fun renewOfflineLicense(drmId: ByteArray, drmConfig: DrmConfig, userAgent: String, warningCallback: SourceWarningListener) {
        OfflineLicenseHelperUtil.useOfflineLicenseHelper(
            createOfflineLicenseHelper(
                drmConfig,
                userAgent,
                warningCallback
            )
        ) { offlineLicenseHelper ->
            offlineLicenseHelper.renewLicense(drmId)
        }
    }

    /**
     * Unlike the other offline operations, this takes no DrmConfig, so no custom headers or
     * prepare callbacks are applied. licenseUrl may be null, and the HttpMediaDrmCallback is built
     * with forceDefaultLicenseUrl false. The returned pair is the remaining license and playback
     * durations in seconds, as reported by getLicenseDurationRemainingSec.
     */
    fun fetchLicenseDuration(drmId: ByteArray, licenseUrl: String?, userAgent: String?): Pair<Long, Long> {
        val offlineLicenseHelper = OfflineLicenseHelper(
            DrmManagerFactory.Builder()
                .setKeyRequestParameters(null)
                .build(
                    HttpMediaDrmCallback(
                        licenseUrl,
                        false,
                        createUserAgentFactory(userAgent)
                    )
                ), DrmSessionEventListener.EventDispatcher()
        )

        return OfflineLicenseHelperUtil.useOfflineLicenseHelper(offlineLicenseHelper) { helper ->
            helper.getLicenseDurationRemainingSec(drmId)
        }
    }

    /**
     * Returns the first scheme data entry that matches the Widevine UUID. It returns null when
     * none match, including when the count is zero.
     */
    private fun findWidevineSchemeData(drmInitData: DrmInitData): DrmInitData.SchemeData? {
        for (i in 0 until drmInitData.schemeDataCount) {
            if (drmInitData[i].matches(C.WIDEVINE_UUID)) {
                return drmInitData[i]
            }
        }
        return null
    }

    private fun createOfflineLicenseHelper(
        drmConfig: DrmConfig,
        userAgent: String,
        sourceWarningListener: SourceWarningListener,
    ): OfflineLicenseHelper {
        // Offline helpers use the default player config, no debug HTTP listener and the
        // HttpURLConnection engine. Warnings raised while building the request reach the source
        // warning listener through this emitter.
        val warningEmitter = WarningEmitterFactory.createWarningEmitter(sourceWarningListener)
        val drmCallback = createDrmCallback(drmConfig, userAgent, null, DEFAULT_PLAYER_CONFIG, warningEmitter, NetworkEngine.HttpURLConnection())

        // The session manager is keyed by the config's UUID, so the DRM scheme used here comes
        // from drmConfig, not from the format.
        return OfflineLicenseHelper(
            DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmConfig.uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(drmCallback),
            DrmSessionEventListener.EventDispatcher(),
        )
    }

    /**
     * The returned object is the DrmLicenseSession from createLicenseRequest, so callers get
     * header and prepare-callback handling through the HttpMediaDrmCallback type.
     */
    fun createDrmCallback(
        drmConfig: DrmConfig,
        userAgent: String,
        debugHttpListener: MetricsHttpDataSource.Listener?,
        playerConfig: PlayerConfig,
        warningCallback: ErrorCategoryListener,
        networkEngine: NetworkEngine
    ): HttpMediaDrmCallback {
        // Throws IllegalStateException for ClearKey, and UnsupportedDrmException for any class
        // other than Widevine, Nagra Connect and PlayReady. Both happen before any request object
        // or factory is created.
        val requestType = when (drmConfig) {
            is WidevineConfig -> HttpRequestType.DrmLicenseWidevine
            is ClearKeyConfig -> throw IllegalStateException("Unexpected networking setup for ClearKey requested.")
            is NagraConnectConfig -> HttpRequestType.DrmLicenseNagraConnect
            is PlayReadyConfig -> HttpRequestType.DrmLicensePlayReady
            else -> throw UnsupportedDrmException("Unsupported DRM config: $drmConfig")
        }

        // Only set for PlayReady configs that provide a license URL
        val forceDefaultLicenseUrl = drmConfig is PlayReadyConfig && drmConfig.licenseUrl != null
        val licenseRequest = createLicenseRequest(
            requestType,
            drmConfig.licenseUrl,
            userAgent,
            debugHttpListener,
            playerConfig,
            warningCallback,
            forceDefaultLicenseUrl,
            networkEngine
        )
        setRequestHeaders(licenseRequest, drmConfig, warningCallback)

        // Only the three accepted classes reach this point. The branches stay separate because
        // each smart cast exposes that config type's own callback properties.
        when (drmConfig) {
            is WidevineConfig -> attachPrepareCallbacks(
                licenseRequest,
                prepareLicenseCallback = drmConfig.prepareLicenseCallback,
                prepareMessageCallback = drmConfig.prepareMessageCallback
            )

            is NagraConnectConfig -> attachPrepareCallbacks(
                licenseRequest,
                prepareLicenseCallback = drmConfig.prepareLicenseCallback,
                prepareMessageCallback = drmConfig.prepareMessageCallback
            )

            is PlayReadyConfig -> attachPrepareCallbacks(
                licenseRequest,
                prepareLicenseCallback = drmConfig.prepareLicenseCallback,
                prepareMessageCallback = drmConfig.prepareMessageCallback
            )
        }

        return licenseRequest
    }

    private fun setRequestHeaders(
        licenseRequest: HttpMediaDrmCallback,
        drmConfig: DrmConfig,
        errorCategoryListener: ErrorCategoryListener,
    ) {
        val originalHeaders = drmConfig.httpHeaders ?: emptyMap()
        // Example: headers {"A":"1", null:"2", "B":null} give two entries here and leave {"A":"1"}
        // as valid.
        val nullKeyOrNullValueHeaders = originalHeaders.filter { (key, value) -> key == null || value == null }
        @Suppress("UNCHECKED_CAST")
        val validHttpHeaders = originalHeaders.filterKeys { it != null }.filterValues { it != null } as Map<String, String>
        if (nullKeyOrNullValueHeaders.isNotEmpty()) {
            // The set difference yields the dropped keys. In the example above it is [null, B],
            // and the message reports a count of 2.
            val headerKeysNotInValidHeaders = originalHeaders.keys - validHttpHeaders.keys
            val warningMessage =
                "There are ${nullKeyOrNullValueHeaders.size} DRM HTTP header with `null` key or value. Filtered header key values: $headerKeysNotInValidHeaders"
            // Dropped headers only raise a General warning; license requests still go out with the
            // remaining headers.
            errorCategoryListener.onError(ErrorCategory.General, warningMessage)
        }
        setKeyRequestProperties(licenseRequest, validHttpHeaders)
    }

    private fun setKeyRequestProperties(
        licenseRequest: HttpMediaDrmCallback,
        validHttpHeaders: Map<String, String>,
    ) {
        // Each valid header becomes a key request property on the callback, so it is sent with
        // license requests made through it.
        validHttpHeaders.entries.forEach { (key, value) ->
            licenseRequest.setKeyRequestProperty(key, value)
        }
    }

    private fun createLicenseRequest(
        licenseType: HttpRequestType,
        licenseUrl: String?,
        userAgent: String,
        debugHttpListener: MetricsHttpDataSource.Listener?,
        playerConfig: PlayerConfig,
        errorCategoryListener: ErrorCategoryListener,
        forceDefaultLicenseUrl: Boolean,
        networkEngine: NetworkEngine
    ): DrmLicenseSession {
        // The configured factory wraps the metrics factory, which wraps the HTTP factory for the
        // chosen engine. licenseType tags both the metrics layer and the configured layer.
        val httpDataSourceFactory = createHttpFactory(networkEngine, false)

        // Wrapping factory to enable metrics
        val metricsDataSourceFactory = MetricsDataSourceFactory(
            licenseType,
            httpDataSourceFactory,
            debugHttpListener
        )

        val configuredDataSourceFactory = ConfiguredDataSourceFactory(
            userAgent,
            licenseType,
            metricsDataSourceFactory,
            playerConfig,
            errorCategoryListener
        )

        return DrmLicenseSession(
            licenseUrl = licenseUrl,
            forceDefaultLicenseUrl = forceDefaultLicenseUrl,
            dataSourceFactory = configuredDataSourceFactory
        )
    }

    private fun attachPrepareCallbacks(
        licenseRequest: DrmLicenseSession?,
        prepareLicenseCallback: PrepareLicenseCallback?,
        prepareMessageCallback: PrepareMessageCallback?
    ) {
        // With neither callback present, no prepare callback is installed at all.
        if (prepareMessageCallback == null && prepareLicenseCallback == null) {
            return
        }
        // A null session is skipped without error.
        licenseRequest?.setPrepareCallback(object : DrmLicenseSession.Callback {
            override fun prepareMessage(request: ByteArray): ByteArray {
                // If the message callback is absent or returns null, the request bytes pass
                // through unchanged. prepareLicense below applies the same fallback to licenses.
                return prepareMessageCallback?.prepareMessage(request) ?: request
            }

            override fun prepareLicense(license: ByteArray): ByteArray {
                return prepareLicenseCallback?.prepareLicense(license) ?: license
            }
        })
    }
}
