/*
 * Converts the DroppedVideoFrames event to and from a two-element structure, with droppedFrames at
 * index 0 and elapsedTime at index 1. Encoding writes both elements in index order. Decoding
 * accepts either sequential mode, where both are read by position, or indexed mode, where elements
 * arrive in any order until DECODE_DONE. Both paths record what was read in a bit mask and require
 * both elements before building the event.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object DroppedVideoFramesSerializer : KSerializer<PlayerEvent.DroppedVideoFrames> {

    override fun deserialize(decoder: Decoder): PlayerEvent.DroppedVideoFrames {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var droppedFrames = 0
        var elapsedTime = 0.0
        // bit mask of the elements that have been read
        var seen: Int
        if (compositeDecoder.decodeSequentially()) {
            droppedFrames = compositeDecoder.decodeIntElement(descriptor, 0)
            elapsedTime = compositeDecoder.decodeDoubleElement(descriptor, 1)
            // Sequential mode reads every element by position, so both mask bits are set at once.
            seen = 3
        } else {
            seen = 0
            var reading = true
            // An index that appears twice overwrites the earlier value, and any index other than 0
            // or 1 aborts with UnknownFieldException.
            while (reading) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        droppedFrames = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        elapsedTime = compositeDecoder.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Bit 1 marks droppedFrames and bit 2 marks elapsedTime, so 3 means both were read. For
        // example, input holding only droppedFrames leaves seen at 1; since 1 and 3 gives 1, the
        // missing-field exception is thrown for elapsedTime.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return PlayerEvent.DroppedVideoFrames(droppedFrames, elapsedTime)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.DroppedVideoFrames", null, 2).apply {
        addElement("droppedFrames", false)
        addElement("elapsedTime", false)
    }

    override fun serialize(encoder: Encoder , value: PlayerEvent.DroppedVideoFrames) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.droppedFrames)
        encodeDoubleElement(descriptor, 1, value.elapsedTime)
    }
}
