package at.orf.tvthekapi.models.traits

/**
 * Sealed, so only types in this module can implement it.
 */
sealed interface TVthekAccessibilityInfo {
    val audioDescriptionServiceAvailable: Boolean

    val twoChannelAudio: Boolean
}
