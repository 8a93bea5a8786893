/*
 * Contract to switch analytics on with a key, switch it off, and query its state.
 */
package at.orf.videoplayer

interface ORFAnalyticsConfiguration {
    fun isEnabled(): Boolean

    fun enable(analyticsKey: String)

    fun disable()
}
