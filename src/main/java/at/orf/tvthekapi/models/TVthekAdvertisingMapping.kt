/*
 * Pairs the required vod and live ad settings, each a TVthekAdType.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekAdvertisingMapping(
    val vod: TVthekAdType,
    val live: TVthekAdType
)
