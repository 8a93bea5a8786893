/*
 * Contract to enable tracking from a GfkTrackingConfiguration, disable it, and query its state.
 */
package at.orf.videoplayer

import at.orf.videoplayer.tracking.GfkTrackingConfiguration

interface ORFTrackingConfiguration {
    fun isEnabled(): Boolean

    fun enable(configuration: GfkTrackingConfiguration)

    fun disable()
}
