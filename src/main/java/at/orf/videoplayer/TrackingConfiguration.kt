/*
 * Declares how analytics tracking is switched off, switched on with a Gfk configuration, and
 * queried.
 */
package at.orf.videoplayer

import at.orf.videoplayer.tracking.GfkTrackingConfiguration

/**
 * Permits configuration of analytics tracking.
 */
interface TrackingConfiguration {

    fun disable()
    fun enable(configuration: GfkTrackingConfiguration)

    fun isEnabled(): Boolean

}
