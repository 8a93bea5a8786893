/*
 * Serializes BandwidthEstimationMode.ExponentialWeightedAverage as a structure with one optional
 * Double element, smoothingFactor, whose default is 0.9. serialize leaves the element out when it
 * equals that default, unless the encoder asks for defaults. deserialize restores 0.9 when the
 * element is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.BandwidthEstimationMode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ExponentialWeightedAverageSerializer
    : KSerializer<BandwidthEstimationMode.ExponentialWeightedAverage> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.bitmovin.player.api.BandwidthEstimationMode.ExponentialWeightedAverage",
            generatedSerializer = null,
            elementsCount = 1
        ).apply {
            // isOptional = true lets input omit the element, which matches the 0.9 fallback in
            // deserialize.
            addElement("smoothingFactor", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: BandwidthEstimationMode.ExponentialWeightedAverage) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Example: 0.9 is skipped under a format that omits defaults, while 0.5 is always written.
        // The comparison uses exact Double equality.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
            || value.smoothingFactor != 0.9
        ) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, value.smoothingFactor)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BandwidthEstimationMode.ExponentialWeightedAverage {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var smoothingFactor: Double? = null

        if (compositeDecoder.decodeSequentially()) {
            smoothingFactor = compositeDecoder.decodeDoubleElement(descriptor, 0)
        } else {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException, and a repeated 0
            // keeps the last value read.
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> smoothingFactor = compositeDecoder.decodeDoubleElement(descriptor, index)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // A null here means the element never appeared, so the same 0.9 used in serialize applies.
        // The two constants must change together.
        return BandwidthEstimationMode.ExponentialWeightedAverage(
            smoothingFactor = smoothingFactor ?: 0.9,
        )
    }
}
