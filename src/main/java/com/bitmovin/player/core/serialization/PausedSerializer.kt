/*
 * Converts PlayerEvent.Paused to and from a one-element structure whose only element is the pause
 * time, a Double, under the key time. Encoding writes that element inside a single structure.
 * Decoding reads the element directly for sequential formats or loops over keyed input. In both
 * cases it records the element in a bit mask, which must equal 0b1 before the event is built.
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

internal object PausedSerializer : KSerializer<PlayerEvent.Paused> {
    override fun serialize(encoder: Encoder, value: PlayerEvent.Paused) {
        encodePaused(encoder, value)
    }

    fun encodePaused(encoder: Encoder, value: PlayerEvent.Paused) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.time)
        composite.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): PlayerEvent.Paused {
        val dec = decoder.beginStructure(descriptor)
        var bitSet0 = 0
        // 0.0 only fills the variable until decoding. It never reaches the result, because a
        // missing time element throws before construction.
        var time = 0.0
        if (dec.decodeSequentially()) {
            time = dec.decodeDoubleElement(descriptor, 0)
            bitSet0 = 0x00000001
        } else {
            while (true) {
                // A repeated time key overwrites the earlier value. An index other than 0 or
                // DECODE_DONE throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        time = dec.decodeDoubleElement(descriptor, 0)
                        bitSet0 = bitSet0 or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input with no time key leaves the mask at 0, which differs from 0b1, so a
        // missing-field error naming time is raised.
        if (bitSet0 != 0b1) {
            throwMissingFieldException(bitSet0, 0b1, descriptor)
        }
        return PlayerEvent.Paused(
            time = time,
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.Paused",
            null,
            1,
        ).apply {
            addElement("time", isOptional = false)
        }
}
