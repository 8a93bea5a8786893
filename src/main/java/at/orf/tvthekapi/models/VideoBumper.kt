/*
 * Pairs an active flag with the TVthekSources this bumper uses.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoBumper(
  val active: Boolean,
  val sources: TVthekSources
)
