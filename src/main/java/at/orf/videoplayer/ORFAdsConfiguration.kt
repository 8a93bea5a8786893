package at.orf.videoplayer

interface ORFAdsConfiguration {
    /**
     * Sealed, so a when over Configuration must cover both the disabled object and the enabled
     * data class.
     */
    sealed interface Configuration {
        object DisabledAdsConfiguration : Configuration
        data class EnabledAdsConfiguration(
            val adTimeoutMinutes: Int = 0,
            val tvThekadMapperId: String? = null
        ) : Configuration
    }

    /**
     * Get the current state, if ads are enabled
     */
    val adsEnabled: Boolean

    /**
     * Start the ads support
     *
     * @param configuration Define and enable the ads configuration for the player
     */
    fun configure(configuration: Configuration)
}
