/*
 * Restores an OfflineContent from stored bytes by trying three formats in turn: a JSON surrogate
 * that carries the callbacks as an embedded parcel, a plain Android parcel, and pretty-printed
 * JSON. Each later decoder runs only after the one before it threw, and the first one that returns
 * a value wins.
 */
package com.bitmovin.player.core.callbacks

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.drm2.OfflineCallbacksCreators
import com.bitmovin.player.core.json.JsonProvider
import com.bitmovin.player.core.parcel.OfflineContentCreator
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.util.ParcelUtil
import kotlinx.serialization.decodeFromString

internal object OfflineContentSerializer {
    fun deserialize(bytes: ByteArray): OfflineContent {
        return try {
            deserializeWithOfflineContentSurrogate(bytes)
        } catch (cause1: Exception) {
            try {
                deserializeFromParcel(bytes)
            } catch (cause2: Exception) {
                try {
                    deserializeFromJson(bytes)
                } catch (cause3: Exception) {
                    // If all three formats fail, the surrogate error becomes the cause and the
                    // parcel and JSON errors are attached as suppressed, so one stack trace shows
                    // all three reasons.
                    throw IllegalStateException(
                        "Could not recreated/deserialize OfflineContent from stored data",
                        cause1
                    ).apply {
                        addSuppressed(cause2)
                        addSuppressed(cause3)
                    }
                }
            }
        }
    }

    fun deserializeWithOfflineContentSurrogate(bytes: ByteArray): OfflineContent {
        val data = bytes.decodeToString()

        val surrogate = JsonProvider.jsonLenient.decodeFromString<OfflineContentSurrogate>(data)
        // A callback parcel that cannot be read becomes null instead of failing the decode, so the
        // content is still restored, only without its DRM and resource identifier callbacks.
        val offlineContentCallbacks = runCatching {
            ParcelUtil.unmarshall(
                surrogate.parceledCallbacks.data,
                OfflineCallbacksCreators.getOfflineContentCallbacksCreator()
            )
        }.getOrNull()

        val contentId = surrogate.contentId
        val rootFolder = surrogate.rootFolder
        val sourceConfig = surrogate.sourceConfig

        val widevineCallbacks = offlineContentCallbacks?.drmCallbacks?.widevine

        // The stored Widevine callbacks are put back only when the source's DRM config is a
        // WidevineConfig; any other or missing DRM config is left unchanged.
        if (widevineCallbacks != null) {
            (sourceConfig.drmConfig as? WidevineConfig)?.apply {
                prepareMessageCallback = widevineCallbacks.messageCallback
                prepareLicenseCallback = widevineCallbacks.licenseCallback
            }
        }
        return OfflineContent.create(
            contentId,
            rootFolder,
            sourceConfig,
            offlineContentCallbacks?.resourceIdentifierCallback
        )
    }

    private fun deserializeFromParcel(bytes: ByteArray): OfflineContent =
        ParcelUtil.unmarshall(bytes, OfflineContentCreator)

    private fun deserializeFromJson(bytes: ByteArray): OfflineContent =
        JsonProvider.jsonPretty.decodeFromString(bytes.toString(Charsets.UTF_8))
}
