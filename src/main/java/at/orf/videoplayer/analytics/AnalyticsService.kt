/*
 * Holds whether Bitmovin analytics is on and with which key. createConfig turns that state into a
 * player analytics config that tags sessions with the player id as customData1.
 */
package at.orf.videoplayer.analytics

import at.orf.videoplayer.AnalyticsConfiguration
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig

class AnalyticsService : AnalyticsConfiguration {
    private var enabled = false
    private var analyticsKey = ""

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun disable() {
        enabled = false
        analyticsKey = ""
    }

    override fun enable(analyticsKey: String) {
        // An empty key leaves analytics disabled, but the key is still stored.
        enabled = analyticsKey.isNotEmpty()
        this.analyticsKey = analyticsKey
    }

    /**
     * Reads the state at call time, so later enable or disable calls do not change a config that
     * was already created.
     */
    fun createConfig(playerId: String): AnalyticsPlayerConfig {
        if (isEnabled()) {
            return AnalyticsPlayerConfig.Enabled(
                AnalyticsConfig(key = analyticsKey),
                DefaultMetadata(customData = CustomData(customData1 = playerId))
            )
        } else {
            return AnalyticsPlayerConfig.Disabled
        }
    }
}
