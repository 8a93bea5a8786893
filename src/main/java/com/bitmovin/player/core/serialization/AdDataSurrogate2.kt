/*
 * Holds a flat, serializable record of one ad's data (media file, bitrates, wrapper chain,
 * creative, pricing and survey) and exposes it through the ImaAdData interface.
 * kotlinx.serialization builds the encoder and decoder from the constructor properties. The
 * hand-written equals, hashCode and toString replace the generated ones because the data-class
 * defaults would treat the wrapperAdIds array only by identity when hashing and printing.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdDataSurrogate")
internal data class AdDataSurrogate2(
    override val mimeType: String?,
    override val bitrate: Int?,
    override val minBitrate: Int?,
    override val maxBitrate: Int?,
    override val dealId: String?,
    override val traffickingParameters: String?,
    override val adTitle: String?,
    @Contextual
    override val adSystem: AdSystem?,
    override val wrapperAdIds: Array<String>,
    override val wrapperAdSystems: List<@Contextual AdSystem>,
    override val wrapperCreativeIds: List<String>,
    override val adDescription: String?,
    @Contextual
    override val advertiser: Advertiser?,
    override val apiFramework: String?,
    @Contextual
    override val creative: Creative?,
    override val mediaFileId: String?,
    override val delivery: MediaFileDeliveryType?,
    override val codec: String?,
    override val minSuggestedDuration: Double?,
    @Contextual
    override val pricing: AdPricing?,
    @Contextual
    override val survey: AdSurvey?,
) : ImaAdData {
    /**
     * Checks fields in declaration order and returns false at the first mismatch; two instances
     * are equal only when they share the same wrapperAdIds array, even though hashCode looks at
     * its contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDataSurrogate2) return false

        if (mimeType != other.mimeType) return false
        if (bitrate != other.bitrate) return false
        if (minBitrate != other.minBitrate) return false
        if (maxBitrate != other.maxBitrate) return false
        if (dealId != other.dealId) return false
        if (traffickingParameters != other.traffickingParameters) return false
        if (adTitle != other.adTitle) return false
        if (adSystem != other.adSystem) return false
        // Arrays are compared by reference
        if (wrapperAdIds != other.wrapperAdIds) return false
        // List equality compares size and elements in order, so two distinct lists with the same
        // contents match.
        if (wrapperAdSystems != other.wrapperAdSystems) return false
        if (wrapperCreativeIds != other.wrapperCreativeIds) return false
        if (adDescription != other.adDescription) return false
        if (advertiser != other.advertiser) return false
        if (apiFramework != other.apiFramework) return false
        if (creative != other.creative) return false
        if (mediaFileId != other.mediaFileId) return false
        if (delivery != other.delivery) return false
        if (codec != other.codec) return false
        // Boxed equality, so NaN equals NaN and 0.0 differs from -0.0
        if ((minSuggestedDuration as Any?) != (other.minSuggestedDuration as Any?)) return false
        if (pricing != other.pricing) return false
        if (survey != other.survey) return false

        return true
    }

    /**
     * Builds a 31-based polynomial hash with each null field contributing 0. For example, if every
     * nullable field is null and the array and lists are empty, the first eight steps stay 0, the
     * empty array adds 1, and the two empty lists take it to 32 and then 993 before the remaining
     * factors of 31 apply.
     */
    override fun hashCode(): Int {
        var result = mimeType?.hashCode() ?: 0
        result = 31 * result + (bitrate?.hashCode() ?: 0)
        result = 31 * result + (minBitrate?.hashCode() ?: 0)
        result = 31 * result + (maxBitrate?.hashCode() ?: 0)
        result = 31 * result + (dealId?.hashCode() ?: 0)
        result = 31 * result + (traffickingParameters?.hashCode() ?: 0)
        result = 31 * result + (adTitle?.hashCode() ?: 0)
        result = 31 * result + (adSystem?.hashCode() ?: 0)
        // Hashes the array elements, so equal instances (same array) always hash alike.
        result = 31 * result + wrapperAdIds.contentHashCode()
        result = 31 * result + wrapperAdSystems.hashCode()
        result = 31 * result + wrapperCreativeIds.hashCode()
        result = 31 * result + (adDescription?.hashCode() ?: 0)
        result = 31 * result + (advertiser?.hashCode() ?: 0)
        result = 31 * result + (apiFramework?.hashCode() ?: 0)
        result = 31 * result + (creative?.hashCode() ?: 0)
        result = 31 * result + (mediaFileId?.hashCode() ?: 0)
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        // Double.hashCode works on the bit pattern, which agrees with the boxed comparison in
        // equals: NaN hashes the same each time, and 0.0 and -0.0 hash differently.
        result = 31 * result + (minSuggestedDuration?.hashCode() ?: 0)
        result = 31 * result + (pricing?.hashCode() ?: 0)
        result = 31 * result + (survey?.hashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the array elements instead of its identity; the label matches the
     * last segment of the serial name.
     */
    override fun toString(): String {
        return "AdDataSurrogate(mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, maxBitrate=$maxBitrate, dealId=$dealId, traffickingParameters=$traffickingParameters, adTitle=$adTitle, adSystem=$adSystem, wrapperAdIds=${wrapperAdIds.contentToString()}, wrapperAdSystems=$wrapperAdSystems, wrapperCreativeIds=$wrapperCreativeIds, adDescription=$adDescription, advertiser=$advertiser, apiFramework=$apiFramework, creative=$creative, mediaFileId=$mediaFileId, delivery=$delivery, codec=$codec, minSuggestedDuration=$minSuggestedDuration, pricing=$pricing, survey=$survey)"
    }
}
