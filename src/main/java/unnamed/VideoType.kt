/*
 * Holds optional live and vod platform sets, both defaulting to null.
 */
package unnamed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoType(
    val live: VideoPlatforms? = null,
    val vod: VideoPlatforms? = null,
)
