/*
 * Holds the getDocument object from the reply; it is null when the key is missing.
 */
package at.orf.sophoravideoapi.models

import com.fasterxml.jackson.annotation.JsonProperty

data class OonMediaDocumentData(
    @JsonProperty("getDocument")
    val getDocument: OonMediaDocumentGetDocument? = null,
) {

}
