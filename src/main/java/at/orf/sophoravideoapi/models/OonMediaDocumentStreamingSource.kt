/*
 * Carries optional dash and hls stream strings; either key may be absent and then stays null.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty

data class OonMediaDocumentStreamingSource(
  @param:JsonProperty("dash")
  @get:JsonProperty("dash")
  val dash: String? = null,
  @param:JsonProperty("hls")
  @get:JsonProperty("hls")
  val hls: String? = null,
)
