/*
 * Reads and writes BandwidthMeterType.Default as a structure with one optional Int element,
 * bandwidthEstimateWeightLimit, at index 0, whose default is 2000. Reading puts in 2000 when the
 * element is absent. Writing leaves the element out when it equals 2000, unless the encoder asks
 * for defaults. The file-level suppression lets the code use kotlinx.serialization internals such
 * as PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.BandwidthMeterType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DefaultBandwidthMeterSerializer : KSerializer<BandwidthMeterType.Default> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.BandwidthMeterType.Default",
        null,
        1,
    ).apply {
        // The true flag marks the element optional, so a missing key is not an error when
        // decoding.
        addElement("bandwidthEstimateWeightLimit", true)
    }

    override fun deserialize(decoder: Decoder): BandwidthMeterType.Default {
        return decoder.decodeStructure(descriptor) {
            var bandwidthEstimateWeightLimit: Int? = null

            // Sequential decoders supply every element in index order, so the element-index loop
            // is skipped.
            if (decodeSequentially()) {
                bandwidthEstimateWeightLimit = decodeIntElement(descriptor, 0)
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> bandwidthEstimateWeightLimit = decodeIntElement(descriptor, 0)

                        CompositeDecoder.DECODE_DONE -> break@loop

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // An explicit 2000 in the input and a missing element give the same result.
            BandwidthMeterType.Default(
                bandwidthEstimateWeightLimit = bandwidthEstimateWeightLimit ?: 2000,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: BandwidthMeterType.Default) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.bandwidthEstimateWeightLimit != 2000) {
                encodeIntElement(descriptor, 0, value.bandwidthEstimateWeightLimit)
            }
        }
    }
}
