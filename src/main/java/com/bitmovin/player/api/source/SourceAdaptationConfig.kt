package com.bitmovin.player.api.source

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Supplies the builder's initial values.
private val default = SourceAdaptationConfig()

/**
 * Bandwidth adaptation config for a source.
 *
 * @property bandwidthFractionAvailableToUse The maximum fraction of available bandwidth that media chunk loads should
 * collectively consume.
 */
@Parcelize
data class SourceAdaptationConfig @JvmOverloads constructor(
    val bandwidthFractionAvailableToUse: Float? = null,
) : Parcelable {
    /**
     * Builder to configure and build a [SourceAdaptationConfig] config.
     */
    class Builder {
        /**
         * Starts from the primary constructor's default, so an unset builder and
         * `SourceAdaptationConfig()` build equal configs; both leave the fraction null.
         */
        private var bandwidthFractionAvailableToUse: Float? = default.bandwidthFractionAvailableToUse

        /**
         * Sets the maximum fraction of available bandwidth that media chunk loads should collectively consume.
         */
        fun setBandwidthFractionAvailableToUse(bandwidthFractionAvailableToUse: Float?) =
            apply { this.bandwidthFractionAvailableToUse = bandwidthFractionAvailableToUse }

        /**
         * Builds and returns the [SourceAdaptationConfig] object.
         */
        fun build(): SourceAdaptationConfig {
            // The value passes through unchecked: null, zero, negative or above 1 all reach the
            // config as given.
            return SourceAdaptationConfig(
                bandwidthFractionAvailableToUse,
            )
        }
    }
}
