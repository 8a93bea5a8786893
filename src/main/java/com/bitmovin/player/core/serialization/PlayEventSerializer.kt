/*
 * Converts PlayerEvent.Play to and from any kotlinx.serialization format as a structure with one
 * required Double element, time, at index 0. Decoding reads it sequentially or by index and
 * rejects input in which time never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PlayEventSerializer : KSerializer<PlayerEvent.Play> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Play", null, 1).apply {
            // The element is not optional, so input without time fails rather than falling back to
            // a default.
            addElement("time", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Play) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.time)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Play {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been decoded
        var bitField0 = 0

        // A start value is needed because the Double here is not nullable. The bit check, not this
        // value, tells whether time was read.
        var time = 0.0

        // In sequential mode, time is read straight away and marked as seen.
        if (input.decodeSequentially()) {
            time = input.decodeDoubleElement(descriptor, 0)
            bitField0 = 0b1
        } else {
            Loop@ while (true) {
                when (val index: Int = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        // A repeated time element overwrites the earlier value, and the OR keeps
                        // the bit at 0b1.
                        time = input.decodeDoubleElement(descriptor, 0)
                        bitField0 = bitField0 or 0b1
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        break@Loop
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // Example: an empty structure leaves bitField0 = 0 instead of 0b1, so a
        // MissingFieldException for time is thrown and the 0.0 is discarded.
        if (bitField0 != 0b1) {
            throwMissingFieldException(bitField0, 0b1, descriptor)
        }
        return PlayerEvent.Play(time = time)
    }
}
