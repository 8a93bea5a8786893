/*
 * Timeshift playback data: DRM token, id, reel, the HLS/DASH sources and share text, with
 * snake_case keys mapped through @Json.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekTimeshiftSources(
    @Json(name = "drm_token") val drmToken: String,
    val id: Int,
    val reel: String,
    val sources: TVthekTimeshiftSource,
    @Json(name = "share_body_timeshift") val shareBodyTimeshift: String,
)
