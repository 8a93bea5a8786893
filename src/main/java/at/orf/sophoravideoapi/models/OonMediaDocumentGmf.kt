/*
 * Holds six optional media document fields, each bound to the same lowercase JSON key for both
 * reading and writing through Jackson.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Missing keys deserialize to null; videoduration is a BigDecimal, so a decimal duration like 12.5
 * keeps its exact digits.
 */
data class OonMediaDocumentGmf(
  @param:JsonProperty("channel")
  @get:JsonProperty("channel")
  val channel: String? = null,
  @param:JsonProperty("clipreleasetime")
  @get:JsonProperty("clipreleasetime")
  val clipreleasetime: String? = null,
  @param:JsonProperty("cliptype")
  @get:JsonProperty("cliptype")
  val cliptype: String? = null,
  @param:JsonProperty("videoduration")
  @get:JsonProperty("videoduration")
  val videoduration: BigDecimal? = null,
  @param:JsonProperty("videoid")
  @get:JsonProperty("videoid")
  val videoid: String? = null,
  @param:JsonProperty("videotitle")
  @get:JsonProperty("videotitle")
  val videotitle: String? = null,
)
