package at.orf.videoplayer

import kotlinx.serialization.Serializable

/**
 * Identifies TVthek videos by encrypted or integer id
 */
@Serializable
sealed interface TVthekVideoIdentifier {

    /**
     * Encrypted ID type
     */
    @Serializable
    data class TVthekEncryptedId(val encryptedId: String) : TVthekVideoIdentifier

    /**
     * Integer ID type
     */
    @Serializable
    data class TVthekIntId(val id: Int) : TVthekVideoIdentifier
}
