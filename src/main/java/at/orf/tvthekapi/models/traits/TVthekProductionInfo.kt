package at.orf.tvthekapi.models.traits

/**
 * Year and Europe flag are nullable; country is always present.
 */
sealed interface TVthekProductionInfo {
    val productionYear: Int?
    val productionCountry: String
    val productionCountryIsEurope: Boolean?
}
