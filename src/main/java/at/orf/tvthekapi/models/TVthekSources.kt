/*
 * Holds optional HLS and DASH lists of VideoSource entries, parsed by Moshi.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekSources(
    val hls: List<VideoSource>?,
    val dash: List<VideoSource>?
)
