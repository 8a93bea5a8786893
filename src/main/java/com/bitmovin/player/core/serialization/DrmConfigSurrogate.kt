/*
 * Shapes a DRM configuration for serialization. The raw constructor inputs are @Transient and feed
 * the serialized properties. isLicenseRenewable is written as is. When clear-key entries are given
 * they are written under clearkey and widevine is null. Otherwise the URL and headers become a
 * widevine container and clearkey is null.
 */
package com.bitmovin.player.core.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.bitmovin.player.json.serializers.DrmConfigSurrogate")
internal data class DrmConfigSurrogate(
    @Transient private val licenseUrl: String? = null,
    @Transient private val httpHeaders: Map<String, String>? = null,
    @Transient private val clearKeyConfigEntries: List<ClearKeyConfigEntry>? = null,
    private val isLicenseRenewable: Boolean? = null
) {
    /**
     * Example: licenseUrl set, two headers and clearKeyConfigEntries null give a container with
     * that URL and two HttpHeader pairs. Any non-null entries list, even an empty one, gives null
     * here.
     */
    val widevine: DrmConfigContainer? = widevineOf(licenseUrl, httpHeaders, clearKeyConfigEntries)
    val clearkey: List<ClearKeyConfigEntry>? = clearKeyConfigEntries

    /**
     * This is a getter with no backing field, so it is not serialized itself. The value appears
     * only through the private isLicenseRenewable property.
     */
    val licenseRenewable get() = isLicenseRenewable

    companion object {
        private fun widevineOf(
            licenseUrl: String?,
            httpHeaders: Map<String, String>?,
            clearKeyConfigEntries: List<ClearKeyConfigEntry>?
        ): DrmConfigContainer? =
            when (clearKeyConfigEntries) {
                // Headers keep the map's iteration order when turned into HttpHeader items. A null
                // map stays null rather than becoming an empty list.
                null -> DrmConfigContainer(
                    licenseUrl = licenseUrl,
                    headers = httpHeaders?.map { HttpHeader(it.key, it.value) }
                )
                else -> null
            }
    }
}
