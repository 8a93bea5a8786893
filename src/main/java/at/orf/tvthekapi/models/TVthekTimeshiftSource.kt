/*
 * Optional HLS and DASH video sources; absent keys parse as null.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekTimeshiftSource(
    val hls: VideoSource?,
    val dash: VideoSource?,
)
