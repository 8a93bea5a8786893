/*
 * Root of the JSON reply; the document sits under data, null when absent.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty

data class OonMediaDocument(
    @JsonProperty("data")
    val data: OonMediaDocumentData? = null,
) {

}
