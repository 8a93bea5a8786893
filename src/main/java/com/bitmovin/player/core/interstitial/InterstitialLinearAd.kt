package com.bitmovin.player.core.interstitial

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.core.advertising.LinearAdWithId

/**
 * A data class representing an interstitial linear ad.
 *
 * @property id The id associated to this ad.
 * @property mediaFileUrl The url to the media file to play. May be null.
 * @property duration The duration of the ad.
 * @property isLinear Indicates if the ad is linear.
 * @property trackingPixel The list of tracking pixels for this ad.
 * @property width The width of the ad creative.
 * @property height The height of the ad creative.
 * @property clickThroughUrl The click-through URL for the ad.
 * @property data The ad data associated with the ad.
 * @property uiConfig The configuration of the base player UI display while the ad is playing.
 * @property skippableAfter Offset after which the ad becomes skippable.
 */
internal data class InterstitialLinearAd(
    override val id: String,
    override val mediaFileUrl: String?,
    override val duration: Double,
    override val isLinear: Boolean = true,
    override val trackingPixel: List<String> = emptyList(),
    override val width: Int = 0,
    override val height: Int = 0,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
    override val uiConfig: LinearAdUiConfig = LinearAdUiConfig(true),
    override val skippableAfter: Double? = null,
) : LinearAdWithId {
    /**
     * Opening the click-through URL changes no state and fires no tracking for interstitial ads,
     * so callers may invoke it any number of times.
     */
    override fun clickThroughUrlOpened() {
        // No-op
    }

    /**
     * Empty on purpose: it gives a receiver for companion extension functions.
     */
    companion object
}
