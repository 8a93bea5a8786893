package at.orf.tvthekapi.models.traits

/**
 * Year, country and Europe flag are nullable; the models may leave each of them out.
 */
interface TVthekProductionInfo {
    val productionYear: Int?
    val productionCountry: String?
    val productionCountryIsEurope: Boolean?
}
