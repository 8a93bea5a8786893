/*
 * Defines the ad setup contract: callers pass either an enabled configuration or the disabled
 * singleton to configure.
 */
package at.orf.videoplayer

interface AdConfiguration {
    sealed interface Configuration {
        /**
         * Defaults are a zero-minute timeout and no mapper ID.
         */
        data class EnabledAdConfiguration(
            val adTimeoutMinutes: Int = 0,
            val tvThekadMapperId: String? = null
        ) : Configuration

        object DisabledAdConfiguration : Configuration
    }

    fun configure(configuration: Configuration)
    val adsEnabled: Boolean
}
