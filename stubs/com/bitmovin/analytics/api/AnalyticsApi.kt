// Stand-in for the Bitmovin Analytics API, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.analytics.api

class AnalyticsConfig(val key: String)

class CustomData(
    val customData1: String? = null,
    val customData2: String? = null,
    val customData3: String? = null,
    val customData4: String? = null,
    val customData5: String? = null,
)

class DefaultMetadata(val cdnProvider: String? = null, val customUserId: String? = null, val customData: CustomData = CustomData())

class SourceMetadata(val title: String? = null, val videoId: String? = null, val customData: CustomData = CustomData()) {
    class Builder {
        private var customData = CustomData()

        fun setCustomData(customData: CustomData) = apply { this.customData = customData }

        fun build() = SourceMetadata(customData = customData)
    }
}
