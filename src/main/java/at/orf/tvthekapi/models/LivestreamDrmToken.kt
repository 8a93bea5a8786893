/*
 * Holds one base64 string that Moshi reads from and writes as JSON.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivestreamDrmToken(
    val base64: String
)
