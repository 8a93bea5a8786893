/*
 * Identifies a video either by an integer id or by an encrypted string id.
 */
package at.orf.tvthekapi.models

sealed interface TVthekVideoIdentifier {
    data class TVthekIntId(val id: Int) : TVthekVideoIdentifier
    data class TVthekEncryptedId(val encryptedId: String) : TVthekVideoIdentifier
}
