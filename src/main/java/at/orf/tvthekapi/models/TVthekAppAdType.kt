/*
 * Holds the required pre and post ad values as Long numbers.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekAppAdType(
    val pre: Long,
    val post: Long
)
