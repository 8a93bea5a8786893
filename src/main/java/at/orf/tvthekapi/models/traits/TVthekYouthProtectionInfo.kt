package at.orf.tvthekapi.models.traits

/**
 * Sealed, so only types in this module can implement it.
 */
sealed interface TVthekYouthProtectionInfo {
    val ageClassification: String
    val fieldDescriptor: String
}
