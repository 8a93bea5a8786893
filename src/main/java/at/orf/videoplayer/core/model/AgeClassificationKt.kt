/*
 * Maps the API's age rating enum onto the player's own enum, pairing entries by matching name.
 */
package at.orf.videoplayer.core.model

import at.orf.tvthekapi.models.TVthekAgeClassification

internal fun TVthekAgeClassification.toAgeClassification(): AgeClassification {
    // Used as an expression with no else branch, so this when must cover every source entry to
    // compile.
    return when(this) {
        TVthekAgeClassification.UNDEFINED -> AgeClassification.UNDEFINED
        TVthekAgeClassification.SIX_PLUS -> AgeClassification.SIX_PLUS
        TVthekAgeClassification.TWELVE_PLUS -> AgeClassification.TWELVE_PLUS
        TVthekAgeClassification.SIXTEEN_PLUS -> AgeClassification.SIXTEEN_PLUS
        TVthekAgeClassification.EIGHTEEN_PLUS -> AgeClassification.EIGHTEEN_PLUS
    }
}
