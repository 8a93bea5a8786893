package com.bitmovin.player.core.vmap

import com.bitmovin.player.core.ads.AdPodSource
import com.bitmovin.player.core.ads.AdSourceType
import com.bitmovin.player.core.advertising.AdSource
import com.bitmovin.vastclient.internal.vmap.model.AdBreakTimeOffset
import com.bitmovin.vastclient.internal.vmap.model.AdTagUri
import com.bitmovin.vastclient.internal.xml.XmlElement
import kotlin.time.DurationUnit

/**
 * Utility for converting between VMAP ad sources and the corresponding representation in the
 * player's ads configuration, i.e. [AdSource].
 *
 * Depending on the given ad source type, the following conversions are performed:
 * - Bitmovin / IMA source → a copy of the same source type carrying the VMAP ad tag or VAST data
 * - Progressive / Interstitial source → not supported for VMAP, throws an exception
 */
internal object AdSourceConverter {

    /**
     * Gets the type of the given ad source.
     *
     * @return The [AdSourceType] of the given ad sources.
     */
    fun getSourceType(adSource: AdSource) = when(adSource) {
        is AdSource.ImaSource -> AdSourceType.Ima
        is AdSource.BitmovinSource -> AdSourceType.Bitmovin
        is AdSource.ProgressiveSource -> AdSourceType.Progressive
        is AdSource.InterstitialSource -> AdSourceType.Bitmovin
    }

    /**
     * Replaces the source of the [AdSource] object with the given VMAP ad tag.
     *
     * @param adTag The VMAP ad tag containing the URI.
     *
     * @return A new [AdSource] with updated ad tag source.
     */
    fun withAdTagUri(adTag: AdTagUri, adSource: AdSource): AdSource {
        // Timeouts are carried over from the configured source while the URI is replaced; ad tag
        // parameters are reset to an empty ImaAdPodSource.
        return when (adSource) {
            is AdSource.BitmovinSource -> AdSource.BitmovinSource(
                source = adTag.uri,
                vastLoadTimeout = adSource.vastLoadTimeout,
                videoLoadTimeout = adSource.videoLoadTimeout,
                adTagParameters = AdPodSource.ImaAdPodSource()
            )
            is AdSource.ImaSource -> AdSource.ImaSource(
                source = adTag.uri,
                vastLoadTimeout = adSource.vastLoadTimeout,
                videoLoadTimeout = adSource.videoLoadTimeout,
                adTagParameters = AdPodSource.ImaAdPodSource()
            )
            is AdSource.ProgressiveSource -> {
                // Progressive and interstitial configurations cannot represent a VMAP break, so
                // this throws IllegalStateException.
                error("Progressive ad source found in VMAP ad handling")
            }
            is AdSource.InterstitialSource -> {
                error("Interstitial ad source found in VMAP ad handling")
            }
        }
    }

    /**
     * Attaches the given VAST ad data to a copy of the [AdSource], keeping its source.
     *
     * @param vastAdData The VMAP ad data containing the VAST document.
     *
     * @return A new [AdSource] carrying the given VAST document.
     */
    fun withVastElement(vastAdData: XmlElement, adSource: AdSource): AdSource {
        // Keeps the configured source string and attaches the VAST document through the ad tag
        // parameters instead.
        return when (adSource) {
            is AdSource.BitmovinSource -> AdSource.BitmovinSource(
                source = adSource.source,
                vastLoadTimeout = adSource.vastLoadTimeout,
                videoLoadTimeout = adSource.videoLoadTimeout,
                adTagParameters = AdPodSource.ImaAdPodSource(vastAdData)
            )
            is AdSource.ImaSource -> AdSource.ImaSource(
                source = adSource.source,
                vastLoadTimeout = adSource.vastLoadTimeout,
                videoLoadTimeout = adSource.videoLoadTimeout,
                adTagParameters = AdPodSource.ImaAdPodSource(vastAdData)
            )
            is AdSource.ProgressiveSource -> {
                // Progressive and interstitial configurations cannot represent a VMAP break, so
                // this throws IllegalStateException.
                error("Progressive ad source found in VMAP ad handling")
            }
            is AdSource.InterstitialSource -> {
                error("Interstitial ad source found in VMAP ad handling")
            }
        }
    }

    /**
     * Formats the given [AdBreakTimeOffset] as a string representation.
     *
     * Conversion rules:
     * - [AdBreakTimeOffset.AdOpportunity] is not supported and throws an [UnsupportedOperationException].
     * - [AdBreakTimeOffset.Start] is converted to `"pre"`.
     * - [AdBreakTimeOffset.End] is converted to `"post"`.
     * - [AdBreakTimeOffset.RelativeToMainContentStart] is converted to a numeric time value in seconds.
     * - [AdBreakTimeOffset.Percentage] is converted to a percentage value string (e.g. `"50%"`).
     *
     * @param timeOffset The time offset to format.
     *
     * @throws UnsupportedOperationException If [AdBreakTimeOffset.AdOpportunity] is passed.
     */
    fun toTimeOffsetString(timeOffset: AdBreakTimeOffset): String = when (timeOffset) {
        is AdBreakTimeOffset.AdOpportunity -> {
            // AdOpportunity has no fixed position to express as a string, so it is rejected.
            throw UnsupportedOperationException("AdOpportunity scheduling is not supported")
        }
        // Start maps to a pre-roll and End to a post-roll.
        AdBreakTimeOffset.Start -> {
            "pre"
        }
        AdBreakTimeOffset.End -> "post"
        is AdBreakTimeOffset.RelativeToMainContentStart -> {
            "${timeOffset.position.toDouble(DurationUnit.SECONDS)}"
        }
        is AdBreakTimeOffset.Percentage -> "${(timeOffset.percentage * 100).toInt()}%"
    }
}
