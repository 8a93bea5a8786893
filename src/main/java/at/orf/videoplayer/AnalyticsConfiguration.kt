/*
 * Contract for switching analytics on with a key, off, and querying state.
 */
package at.orf.videoplayer

interface AnalyticsConfiguration {
    fun enable(analyticsKey: String)
    fun disable()
    fun isEnabled(): Boolean
}
