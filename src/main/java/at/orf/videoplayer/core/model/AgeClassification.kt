/*
 * Lists age ratings, each with its display label and minimum age.
 */
package at.orf.videoplayer.core.model

enum class AgeClassification(
    val stringValue: String,
    val age: Int,
) {
    UNDEFINED("", 0),
    SIX_PLUS("6+", 6),
    TWELVE_PLUS("12+", 12),
    SIXTEEN_PLUS("16+", 16),
    EIGHTEEN_PLUS("18+", 18),
}
