/*
 * Holds a sprite image source paired with its VTT track, both required.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpriteSource(
    val src: String,
    val vtt: String
)
