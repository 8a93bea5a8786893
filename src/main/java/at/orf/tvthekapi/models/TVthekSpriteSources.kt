/*
 * Normal and high sprite sources; parsing fails if either is missing or null.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekSpriteSources(
    val normal: SpriteSource,
    val high: SpriteSource,
)
