/*
 * Wraps one optional subtitle url, null when its JSON key is missing.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty

data class OonMediaDocumentSubtitleFile(
  @param:JsonProperty("url")
  @get:JsonProperty("url")
  val url: String? = null,
)
