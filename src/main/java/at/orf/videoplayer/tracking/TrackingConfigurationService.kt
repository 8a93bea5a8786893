/*
 * Holds the current GfK tracking configuration as mutable state: enable replaces it, disable
 * resets it to NoTracking, and tracking counts as enabled for any other value.
 */
package at.orf.videoplayer.tracking

import at.orf.videoplayer.TrackingConfiguration

private const val DEFAULT_PLAYER_ID = "orfkids.agtt"

class TrackingConfigurationService : TrackingConfiguration {
    var currentConfiguration: GfkTrackingConfiguration = GfkTrackingConfiguration.NoTracking

    override fun isEnabled() = currentConfiguration !is GfkTrackingConfiguration.NoTracking

    /**
     * NoTracking has no player id, so the default is returned.
     */
    fun getPlayerId() = (currentConfiguration as? GfkTrackingConfiguration.SensicTracking)?.playerId ?: DEFAULT_PLAYER_ID

    override fun enable(configuration: GfkTrackingConfiguration) {
        currentConfiguration = configuration
    }

    override fun disable() {
        currentConfiguration = GfkTrackingConfiguration.NoTracking
    }
}
