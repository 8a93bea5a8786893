/*
 * Maps age-rating strings onto a fixed enum that carries a display label and a minimum age.
 * fromStringValue compares exactly, including case and spacing, and falls back to UNDEFINED for
 * anything unmatched. For example, "14+" gives UNDEFINED with age 0.
 */
package at.orf.tvthekapi.models

import at.orf.tvthekapi.models.traits.TVthekYouthProtectionInfo

enum class TVthekAgeClassification(val stringValue: String, val age: Int) {
    UNDEFINED("", 0),
    SIX_PLUS("6+", 6),
    TWELVE_PLUS("12+", 12),
    SIXTEEN_PLUS("16+", 16),
    EIGHTEEN_PLUS("18+", 18);

    companion object {
        fun fromStringValue(stringValue: String): TVthekAgeClassification {
            return entries.firstOrNull { it.stringValue == stringValue } ?: UNDEFINED
        }
    }
}

/**
 * Elements that do not implement TVthekYouthProtectionInfo, and those whose rating is null, both
 * end up UNDEFINED.
 */
val TVthekElement.ageClassificationMapped: TVthekAgeClassification
    get() = when (this) {
        is TVthekYouthProtectionInfo -> TVthekAgeClassification.fromStringValue(
            this.ageClassification.orEmpty()
        )
        else -> TVthekAgeClassification.UNDEFINED
    }

/**
 * Function form of ageClassificationMapped, as the video player's loaders call it.
 */
@JvmName("ageClassificationMappedOf")
fun getAgeClassificationMapped(element: TVthekElement): TVthekAgeClassification = element.ageClassificationMapped
