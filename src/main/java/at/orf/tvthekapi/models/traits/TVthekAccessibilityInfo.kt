package at.orf.tvthekapi.models.traits

/**
 * Not sealed: the models that implement it live in another package, which Kotlin forbids for sealed types.
 */
interface TVthekAccessibilityInfo {
    val audioDescriptionServiceAvailable: Boolean

    val twoChannelAudio: Boolean
}
