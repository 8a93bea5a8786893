/*
 * Models whether GfK tracking is off or sends to Sensic. The production and preproduction variants
 * differ only in their fixed config URL, and each carries the caller's player id.
 */
package at.orf.videoplayer.tracking

sealed interface GfkTrackingConfiguration {
    data object NoTracking : GfkTrackingConfiguration

    sealed interface SensicTracking : GfkTrackingConfiguration {
        val sensicServerUrl: String
        val playerId: String

        data class Production(override val playerId: String) : SensicTracking {
            override val sensicServerUrl: String
                get() = "https://at-config.sensic.net/s2s-android.json"
        }

        data class Preproduction(override val playerId: String) : SensicTracking {
            override val sensicServerUrl: String
                get() = "https://at-config-preproduction.sensic.net/s2s-android.json"
        }
    }
}
