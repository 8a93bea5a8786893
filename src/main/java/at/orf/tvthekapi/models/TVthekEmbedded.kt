/*
 * Groups the optional nested objects attached to an element, each nullable so any of them may be
 * absent from the JSON.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekEmbedded(
    val channel: TVthekChannel?,
    @Json(name = "subtitle")
    val subtitle: TVthekSubtitle?,
    val segments: List<TVthekSegment>?,
    val image: TVthekImages?,
    @Json(name = "oegs_episode")
    val oegsEpisode: TVthekEpisode?
)
