/*
 * Reads and writes BandwidthEstimationMode.SlidingPercentile as a structure of two optional
 * elements: maxSampleCount at index 0 with default 5, and percentile at index 1 with default 0.7.
 * Deserialize collects whichever elements appear, in any order, and puts in defaults for the rest.
 * Serialize writes only the elements that differ from those defaults, unless the encoder asks for
 * defaults. The defaults are repeated in both methods, so changing one means changing the other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.BandwidthEstimationMode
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
internal object SlidingPercentileSerializer : KSerializer<BandwidthEstimationMode.SlidingPercentile> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.BandwidthEstimationMode.SlidingPercentile",
        null,
        2,
    ).apply {
        addElement("maxSampleCount", true)
        addElement("percentile", true)
    }

    override fun deserialize(decoder: Decoder): BandwidthEstimationMode.SlidingPercentile {
        return decoder.decodeStructure(descriptor) {
            var maxSampleCount: Int? = null
            var percentile: Double? = null

            // A sequential decoder delivers both elements in index order, so both are read
            // directly.
            if (decodeSequentially()) {
                maxSampleCount = decodeIntElement(descriptor, 0)
                percentile = decodeDoubleElement(descriptor, 1)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> maxSampleCount = decodeIntElement(descriptor, 0)

                        1 -> percentile = decodeDoubleElement(descriptor, 1)

                        CompositeDecoder.DECODE_DONE -> break

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Example: input with only percentile 0.9 gives maxSampleCount 5 and percentile 0.9.
            BandwidthEstimationMode.SlidingPercentile(
                maxSampleCount = maxSampleCount ?: 5,
                percentile = percentile ?: 0.7,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: BandwidthEstimationMode.SlidingPercentile) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.maxSampleCount != 5) {
                encodeIntElement(descriptor, 0, value.maxSampleCount)
            }

            // The comparison is exact, so a percentile such as 0.70000001 is written while 0.7 is
            // left out.
            if (shouldEncodeElementDefault(descriptor, 1) || value.percentile != 0.7) {
                encodeDoubleElement(descriptor, 1, value.percentile)
            }
        }
    }
}
