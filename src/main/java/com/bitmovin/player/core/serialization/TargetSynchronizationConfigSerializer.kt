/*
 * Reads and writes TargetSynchronizationConfig with an optional seekThreshold (index 0, default
 * positive infinity) and a required playbackRate (index 1). Deserialize records in a bit mask
 * which elements arrived and fails when playbackRate is absent. Serialize leaves out an infinite
 * seekThreshold and always writes playbackRate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.live.TargetSynchronizationConfig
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object TargetSynchronizationConfigSerializer : KSerializer<TargetSynchronizationConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.live.TargetSynchronizationConfig",
        null,
        2,
    ).apply {
        addElement("seekThreshold", true)
        addElement("playbackRate", false)
    }

    override fun deserialize(decoder: Decoder): TargetSynchronizationConfig {
        return decoder.decodeStructure(descriptor) {
            var seekThreshold = Double.POSITIVE_INFINITY
            // This is only a starting value, because a missing playbackRate ends in an exception
            // before it is used.
            var playbackRate = 0f
            // Bit mask of the element indices that were read
            var seenElements = 0

            if (decodeSequentially()) {
                seekThreshold = decodeDoubleElement(descriptor, 0)
                playbackRate = decodeFloatElement(descriptor, 1)
                // Both bits are set because a sequential decoder supplies every element.
                seenElements = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            seekThreshold = decodeDoubleElement(descriptor, 0)
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            playbackRate = decodeFloatElement(descriptor, 1)
                            seenElements = seenElements or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Bit 2 is playbackRate. Example: input with only seekThreshold leaves the mask at 1,
            // and 1 and 2 is 0, so decoding fails and reports playbackRate as missing.
            if ((seenElements and 2) != 2) {
                throwMissingFieldException(seenElements, 2, descriptor)
            }

            TargetSynchronizationConfig(
                seekThreshold = seekThreshold,
                playbackRate = playbackRate,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: TargetSynchronizationConfig) {
        encoder.encodeStructure(descriptor) {
            // Unlike the other serializers here, this check ignores shouldEncodeElementDefault, so
            // an infinite threshold is left out even when the encoder asks for defaults.
            if (value.seekThreshold != Double.POSITIVE_INFINITY) {
                encodeDoubleElement(descriptor, 0, value.seekThreshold)
            }

            // playbackRate is written without a condition because reading requires it.
            encodeFloatElement(descriptor, 1, value.playbackRate)
        }
    }
}
