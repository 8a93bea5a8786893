/*
 * Serializes an AdDataBase by copying its fields into an AdDataSurrogate and encoding that
 * surrogate with its own serializer. The written shape, keys included, is therefore the
 * surrogate's. The descriptor comes from the same surrogate serializer, so it stays consistent
 * with what serialize emits.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.ima.AdDataBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultImaAdDataSerializer : KSerializer<AdDataBase> {
    override fun serialize(encoder: Encoder, value: AdDataBase) {
        encodeAdData(encoder, value)
    }

    fun encodeAdData(encoder: Encoder, value: AdDataBase) {
        // The arguments are positional, so they must follow the order of the surrogate
        // constructor's parameters. Swapping two values of matching type would still compile but
        // would put data under the wrong keys.
        val surrogate = AdDataSurrogate(
            value.mimeType,
            value.bitrate,
            value.minBitrate,
            value.maxBitrate,
            value.dealId,
            value.traffickingParameters,
            value.adTitle,
            value.adSystem,
            value.wrapperAdIds,
            value.wrapperAdSystems,
            value.wrapperCreativeIds,
            value.adDescription,
            value.advertiser,
            value.apiFramework,
            value.creative,
            value.mediaFileId,
            value.delivery,
            value.codec,
            value.minSuggestedDuration,
            value.pricing,
            value.survey,
        )
        encoder.encodeSerializableValue(AdDataSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing = throw NotImplementedError("Deserializing DefaultImaAdData not implemented")

    override val descriptor: SerialDescriptor = AdDataSurrogate.serializer().descriptor
}
