/*
 * Keeps the tracking choice in memory: enable and disable replace it, while isEnabled and playerId
 * read it.
 */
package at.orf.videoplayer.tracking

import at.orf.videoplayer.ORFTrackingConfiguration

private const val DEFAULT_PLAYER_ID = "orfkids.agtt"

internal class ORFTrackingConfigurationService : ORFTrackingConfiguration {
    var currentConfiguration: GfkTrackingConfiguration = GfkTrackingConfiguration.NoTracking

    override fun isEnabled(): Boolean = currentConfiguration !is GfkTrackingConfiguration.NoTracking

    /**
     * Falls back to the default id whenever the configuration is not SensicTracking, including
     * while tracking is disabled.
     */
    val playerId: String
        get() = (currentConfiguration as? GfkTrackingConfiguration.SensicTracking)?.playerId ?: DEFAULT_PLAYER_ID

    override fun enable(configuration: GfkTrackingConfiguration) {
        currentConfiguration = configuration
    }

    override fun disable() {
        currentConfiguration = GfkTrackingConfiguration.NoTracking
    }
}
