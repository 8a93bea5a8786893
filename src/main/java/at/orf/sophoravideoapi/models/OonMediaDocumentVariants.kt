/*
 * Holds one optional url for each teaser image variant, null if unset.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty

data class OonMediaDocumentVariants(
  @param:JsonProperty("url")
  @get:JsonProperty("url")
  val url: String? = null,
)
