/*
 * Holds the media document's playback, advertising, rights and display fields as Jackson reads
 * them from getDocument. Each field defaults to null, so a missing key leaves that field unset and
 * does not stop parsing.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.time.OffsetDateTime

data class OonMediaDocumentGetDocument(
    @JsonProperty("advertisingQueryString")
    val advertisingQueryString: String? = null,
    @JsonProperty("disablePreroll")
    val disablePreroll: Boolean? = null,
    @JsonProperty("drmToken")
    val drmToken: String? = null,
    @JsonProperty("duration")
    val duration: BigDecimal? = null,
    @JsonProperty("gmf")
    val gmf: OonMediaDocumentGmf? = null,
    @JsonProperty("isGeoprotected")
    val isGeoprotected: Boolean? = null,
    @JsonProperty("killDate")
    val killDate: OffsetDateTime? = null,
    @JsonProperty("path")
    val path: String? = null,
    @JsonProperty("releaseDate")
    val releaseDate: String? = null,
    @JsonProperty("source")
    val source: String? = null,
    @JsonProperty("streamingSource")
    val streamingSource: OonMediaDocumentStreamingSource? = null,
    @JsonProperty("subtitleFile")
    val subtitleFile: OonMediaDocumentSubtitleFile? = null,
    @JsonProperty("teaserImage")
    val teaserImage: OonMediaDocumentTeaserImage? = null,
    @JsonProperty("text")
    val text: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("type")
    val type: String? = null,
) {

}
