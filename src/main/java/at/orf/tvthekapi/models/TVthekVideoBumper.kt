/*
 * Pairs two VideoBumper values, mapped from the JSON keys prevideobumper and postvideobumper.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TVthekVideoBumper(
  @Json(name = "prevideobumper") val preVideoBumper: VideoBumper,
  @Json(name = "postvideobumper") val postVideoBumper: VideoBumper
)
