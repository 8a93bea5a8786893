/*
 * Encodes the time-changed event as a structure whose only element is the required double time at
 * index 0, and decodes it back. Both paths go through the same descriptor. deserialize marks time
 * as seen in a one-bit mask, and after endStructure it throws a missing-field error if the mask is
 * still 0. An event is therefore only built from input that carried time.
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

internal object TimeChangedSerializer : KSerializer<PlayerEvent.TimeChanged> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.TimeChanged", null, 1).apply {
            // false makes time required, which the seen check in deserialize enforces.
            addElement("time", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeChanged) {
        with(encoder.beginStructure(descriptor)) {
            encodeDoubleElement(descriptor, 0, value.time)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeChanged {
        var time = 0.0
        // Bit mask of the elements read so far
        var seen = 0
        with(decoder.beginStructure(descriptor)) {
            // Sequential formats hand over time directly at index 0 without index lookups.
            if (decodeSequentially()) {
                time = decodeDoubleElement(descriptor, 0)
                seen = 1
            } else {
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
        // Input listing no elements ends the loop at DECODE_DONE with seen 0, so this throws
        // instead of returning a 0.0 time.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.TimeChanged(time = time)
    }
}
