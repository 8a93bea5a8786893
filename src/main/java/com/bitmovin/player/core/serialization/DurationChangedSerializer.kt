/*
 * Converts SourceEvent.DurationChanged to and from a structure with two double elements, from at
 * index 0 and to at index 1. The descriptor built here fixes those names and indices, and
 * serialize and deserialize both address elements by the same indices, so reordering the
 * addElement calls would swap the values. Decoding records each element read in a bit mask and
 * builds the event only when both are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent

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

internal object DurationChangedSerializer : KSerializer<SourceEvent.DurationChanged> {

    override fun deserialize(decoder: Decoder): SourceEvent.DurationChanged {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The 0.0 starting values are placeholders only; the missing-field check below keeps them
        // from reaching the event.
        var from = 0.0
        var to = 0.0
        // bit mask of the elements that have been read
        var seen: Int
        if (compositeDecoder.decodeSequentially()) {
            from = compositeDecoder.decodeDoubleElement(descriptor, 0)
            to = compositeDecoder.decodeDoubleElement(descriptor, 1)
            seen = 3
        } else {
            seen = 0
            var reading = true
            while (reading) {
                // Unknown indices throw, and a repeated index keeps the last value read.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        from = compositeDecoder.decodeDoubleElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        to = compositeDecoder.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask must equal 3, with bit 1 for from and bit 2 for to. Input carrying only to
        // gives seen 2, which fails the check and reports from as missing.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SourceEvent.DurationChanged(from, to)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DurationChanged", null, 2).apply {
        addElement("from", false)
        addElement("to", false)
    }

    override fun serialize(encoder: Encoder , value: SourceEvent.DurationChanged) = encoder.encodeStructure(descriptor) {
        encodeDoubleElement(descriptor, 0, value.from)
        encodeDoubleElement(descriptor, 1, value.to)
    }
}
