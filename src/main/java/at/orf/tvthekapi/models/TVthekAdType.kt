/*
 * Wraps the ad settings under a single required app key.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekAdType(
    val app: TVthekAppAdType
)
