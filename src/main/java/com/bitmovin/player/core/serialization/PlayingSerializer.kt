/*
 * Encodes the playing event as a structure with one required double, time, at index 0, and decodes
 * it back. deserialize tracks whether time arrived in a one-bit mask. If it did not, deserialize
 * throws a missing-field error after closing the structure, so the 0.0 start value is never
 * returned for absent input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object PlayingSerializer : KSerializer<PlayerEvent.Playing> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Playing", null, 1).apply {
            // Required, so input without time fails rather than defaulting.
            addElement("time", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Playing) {
        with(encoder.beginStructure(descriptor)) {
            encodeDoubleElement(descriptor, 0, value.time)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Playing {
        var time = 0.0
        // Bit mask of the elements read so far
        var seen = 0
        with(decoder.beginStructure(descriptor)) {
            if (decodeSequentially()) {
                time = decodeDoubleElement(descriptor, 0)
                seen = 1
            } else {
                // Unordered formats report indices until DECODE_DONE; a repeated time key
                // overwrites the earlier value, and any index other than 0 throws.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            time = decodeDoubleElement(descriptor, 0)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // Input with no elements, such as an empty object, leaves seen at 0, not 1, and the
        // exception names time as missing.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.Playing(time = time)
    }
}
