/*
 * Groups optional alt text with a list of variants, which stays null rather than empty when its
 * key is absent.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty

data class OonMediaDocumentTeaserImage(
  @param:JsonProperty("alttext")
  @get:JsonProperty("alttext")
  val alttext: String? = null,
  @param:JsonProperty("variants")
  @get:JsonProperty("variants")
  val variants: List<OonMediaDocumentVariants>? = null,
)
