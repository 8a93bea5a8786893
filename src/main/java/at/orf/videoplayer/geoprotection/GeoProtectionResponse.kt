/*
 * Parsed geocheck result: the access flag and an optional country code.
 */
package at.orf.videoplayer.geoprotection

internal data class GeoProtectionResponse(
    val isAllowed: Boolean,
    val countryCode: String?,
)
