/*
 * Converts PlayerEvent.TimeShift to and from a structure of two required doubles, position and
 * target. deserialize reads them either in order or by index and marks each in a two-bit mask. It
 * throws a missing-field error if either is absent, so the 0.0 start values never reach the event.
 * serialize writes both values unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TimeShiftSerializer : KSerializer<PlayerEvent.TimeShift> {

    /**
     * Both elements are required, and indices 0 and 1 map to mask bits 1 and 2.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.TimeShift",
        null,
        2,
    ).apply {
        addElement("position", false)
        addElement("target", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeShift {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were decoded
        var flag0 = 0
        var position = 0.0
        var target = 0.0
        // Sequential formats always deliver both values in order, so the mask becomes 3 directly.
        if (composite.decodeSequentially()) {
            position = composite.decodeDoubleElement(
                descriptor,
                0,
            )
            target = composite.decodeDoubleElement(
                descriptor,
                1,
            )
            flag0 = 3
        } else {
            var loop = true
            while (loop) {
                // A repeated index overwrites the earlier value, so the last occurrence wins.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        position = composite.decodeDoubleElement(
                            descriptor,
                            0,
                        )
                        flag0 = flag0 or 1
                    }
                    1 -> {
                        target = composite.decodeDoubleElement(
                            descriptor,
                            1,
                        )
                        flag0 = flag0 or 2
                    }
                    else -> {
                        throw kotlinx.serialization.UnknownFieldException(index)
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only target gives mask 2. Since 2 and 3 is 2, the exception reports
        // position as missing.
        if (3 != (flag0 and 3)) {
            throwMissingFieldException(flag0, 3, descriptor)
        }
        return PlayerEvent.TimeShift(position = position, target = target)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeShift) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(
            descriptor,
            0,
            value.position,
        )
        composite.encodeDoubleElement(
            descriptor,
            1,
            value.target,
        )
        composite.endStructure(descriptor)
    }
}
