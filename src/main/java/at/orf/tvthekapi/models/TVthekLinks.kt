/*
 * Models a JSON links block: optional next_episode and parent links and a required self link, each
 * an href.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekLinks(
        @Json(name = "next_episode")
        val nextEpisode: TVthekLinkHref?,
        val parent: TVthekLinkHref?,
        val self: TVthekLinkHref
) {
    @JsonClass(generateAdapter = true)
    data class TVthekLinkHref(
            val href: String
    )
}
