/*
 * Converts DrmConfig to and from DrmConfigSurrogate, which defines both the descriptor and the
 * wire shape. A ClearKeyConfig is written as its entry list, and any other DrmConfig as its
 * license URL and headers. On reading, the presence of clearkey data selects ClearKeyConfig;
 * otherwise the result is a WidevineConfig. The renewable flag is carried for both kinds.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DrmConfigSerializer : KSerializer<DrmConfig> {
    override val descriptor: SerialDescriptor = DrmConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): DrmConfig {
        val surrogate = decoder.decodeSerializableValue(DrmConfigSurrogate.serializer())

        return if (surrogate.clearkey != null) {
            ClearKeyConfig(
                *surrogate.clearkey.toTypedArray(),
            ).also { drmConfig ->
                surrogate.licenseRenewable?.let { drmConfig.isLicenseRenewable = it }
            }
        } else {
            // This branch is also taken when no widevine data is present, giving a WidevineConfig
            // with a null license URL and null headers.
            WidevineConfig(licenseUrl = surrogate.widevine?.licenseUrl).also { drmConfig ->
                drmConfig.httpHeaders = surrogate.widevine?.headers
                    ?.associate { it.name to it.value }
                    ?.toMutableMap()
                // The flag is set only when it is present, so otherwise the config keeps its own
                // default.
                surrogate.licenseRenewable?.let { drmConfig.isLicenseRenewable = it }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: DrmConfig) {
        val surrogate = when (value) {
            is ClearKeyConfig -> DrmConfigSurrogate(
                licenseUrl = null,
                httpHeaders = null,
                clearKeyConfigEntries = value.entries.asList(),
                isLicenseRenewable = value.isLicenseRenewable,
            )

            else -> DrmConfigSurrogate(
                licenseUrl = value.licenseUrl,
                httpHeaders = value.httpHeaders,
                isLicenseRenewable = value.isLicenseRenewable,
            )
        }

        encoder.encodeSerializableValue(DrmConfigSurrogate.serializer(), surrogate)
    }
}
