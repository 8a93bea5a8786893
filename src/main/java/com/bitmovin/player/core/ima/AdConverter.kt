/*
 * Converts an IMA SDK ad into the player's own Ad model. The ad becomes a linear ad when the SDK
 * flags it as linear, and an overlay ad otherwise. Both branches share the metadata mapping in
 * toAdDetails and the reflective click-through lookup, which reports failure through the caller's
 * warning callback instead of throwing. The optional source config supplies the media URI and
 * delivery type, and both stay null without it.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.advertising.DefaultLinearAd
import com.bitmovin.player.core.advertising.DefaultOverlayAd
import com.google.ads.interactivemedia.v3.api.Ad as ImaSdkAd

internal abstract class AdConverter {
    companion object {
        fun convertAd(ad: ImaSdkAd, config: SourceConfig?, onWarning: (PlayerWarningCode, String?) -> Unit): Ad =
            ad.run {
                when {
                    isLinear -> {
                        // Linear ads take their size from the VAST media file dimensions. A skip
                        // offset of -1.0 becomes null, so the ad carries no skip offset. Companion
                        // ads are always left empty.
                        DefaultLinearAd(
                            width = vastMediaWidth,
                            height = vastMediaHeight,
                            duration = duration,
                            id = adId,
                            skipOffset = skipTimeOffset.takeIf { it != -1.0 },
                            mediaUri = config?.url,
                            clickThroughUrl = extractClickThroughUrl(ad, onWarning),
                            adData = toAdDetails(config),
                            companionAds = emptyList(),
                        )
                    }
                    else -> { // return OverlayAd
                        // Overlay ads use the ad's own width and height rather than the VAST media
                        // sizes, and they carry no duration or skip offset.
                        DefaultOverlayAd(
                            id = adId,
                            width = width,
                            height = height,
                            mediaUri = config?.url,
                            clickThroughUrl = extractClickThroughUrl(ad, onWarning),
                            adData = toAdDetails(config),
                        )
                    }
                }
            }

        private fun extractClickThroughUrl(ad: ImaSdkAd, onWarning: (PlayerWarningCode, String?) -> Unit): String? =
            try {
                // Reads the field by name through reflection. A missing field, denied access, or a
                // value that is null or not a String all throw into the catch, so the ad is still
                // built with a null click-through URL.
                ad.javaClass.getDeclaredField("clickThroughUrl").run {
                    isAccessible = true
                    get(ad) as String
                }
            } catch (e: Exception) {
                onWarning(PlayerWarningCode.AdvertisingGeneral, "Couldn't extract `clickThroughUrl` for IMA ad.")
                null
            }

        /**
         * Only the first universal ad ID fills the single-ID slot, and it is null when the list is
         * empty; the full list is kept alongside it. Wrapper systems and the survey URL are
         * wrapped with null as the second argument.
         */
        private fun ImaSdkAd.toAdDetails(config: SourceConfig?): AdData =
            AdData(
                title = title,
                adSystem = AdSystem(adSystem, null),
                adWrapperIds = adWrapperIds,
                adWrapperSystems = adWrapperSystems.map { AdSystem(it, null) },
                adWrapperCreativeIds = adWrapperCreativeIds.toList(),
                description = description,
                advertiser = Advertiser(advertiserName, null),
                creative = Creative(
                    creativeId, creativeAdId,
                    universalAdIds.firstOrNull()?.run { UniversalAdId(adIdRegistry, adIdValue) },
                    universalAdIds.map { UniversalAdId(it.adIdRegistry, it.adIdValue) },
                ),
                deliveryType = config?.toDeliveryType(),
                survey = AdSurvey(surveyUrl, null),
                contentType = contentType,
                bitrate = vastMediaBitrate,
                dealId = dealId,
                traffickingParameters = traffickingParameters,
            )

        /**
         * Only a progressive source maps to progressive delivery, and every other source type is
         * reported as streaming.
         */
        private fun SourceConfig.toDeliveryType(): MediaFileDeliveryType = when (this.type) {
            SourceType.Progressive -> MediaFileDeliveryType.Progressive
            else -> MediaFileDeliveryType.Streaming
        }
    }
}
