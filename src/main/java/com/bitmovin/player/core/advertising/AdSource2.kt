/*
 * Models where an ad comes from as a sealed hierarchy, so each variant carries only the settings
 * its loader needs and `when` over it needs no else branch. Each variant feeds one source string
 * to the base: the URL, the tag, or the interstitial's URL.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.core.ads.AdPodSource

sealed class AdSource2(open val source: String) {
    internal data class Progressive(
        val url: String,
    ) : AdSource2(url)

    data class Bitmovin internal constructor(
        private val tag: String,
        val vastLoadTimeout: Double = 8.0,
        val videoLoadTimeout: Double = 8.0,
        val bitmovinAdvertisingContext: AdPodSource? = null,
    ) : AdSource2(tag) {
        /**
         * Returns the private tag, so source equals the string handed to the base class.
         */
        override val source: String
            get() = tag
    }

    data class Ima internal constructor(
        private val tag: String,
        val vastLoadTimeout: Double = 8.0,
        val videoLoadTimeout: Double = 8.0,
        val bitmovinAdvertisingContext: AdPodSource? = null,
        val loadWithBitmovin: Boolean = false,
    ) : AdSource2(tag) {
        override val source: String
            get() = tag
    }

    data class Interstitial internal constructor(
        val id: String,
        val duration: Double?,
        val interstitialType: com.bitmovin.player.core.hlsads.InterstitialSource,
    ) : AdSource2(interstitialType.url)
}
