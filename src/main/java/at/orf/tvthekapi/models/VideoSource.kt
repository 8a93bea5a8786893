/*
 * Holds one stream entry read from JSON, with each snake_case key mapped to a property; the three
 * nullable properties may be null or missing, and the others are required.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSource(
    @Json(name = "is_uhd")
    val isUhd: Boolean,

    @Json(name = "quality_key")
    val qualityKey: String,

    @Json(name = "quality_description")
    val qualityDescription: String?,

    val src: String,

    @Json(name = "is_adaptive_stream")
    val isAdaptiveStream: Boolean?,

    @Json(name = "is_drm_protected")
    val isDrmProtected: Boolean,

    @Json(name = "is_multikey_source")
    val isMultikeySource: Boolean?
)
