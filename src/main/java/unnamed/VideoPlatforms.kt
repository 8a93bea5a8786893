/*
 * Holds optional app, mob and web Identifiers, each null when absent.
 */
package unnamed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoPlatforms(
  val app: Identifiers? = null,
  val mob: Identifiers? = null,
  val web: Identifiers? = null,
) {
}
