/*
 * Holds one channel record read from JSON, with snake_case keys mapped to properties; only the
 * integer id is non-nullable.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekChannel(
    val id: Int,
    @Json(name = "is_drm_protected")
    val isDrmProtected: Boolean?,
    @Json(name = "is_main_channel")
    val isMainChannel: Boolean?,
    val name: String?,
    val reel: String?,
    @Json(name = "updated_at")
    val updatedAt: String?
)
