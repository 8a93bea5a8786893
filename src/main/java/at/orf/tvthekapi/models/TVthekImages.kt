/*
 * Holds the image links read from JSON: an optional public_urls object whose optional player entry
 * is a TVthekImage.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekImages(
        @Json(name = "public_urls")
        val publicUrls: PublicUrls?
) {
    @JsonClass(generateAdapter = true)
    data class PublicUrls(
            val player: TVthekImage?
    )
}
