/*
 * Serializer for a seek position, made of a required source at index 0 and a required Double time
 * at index 1. The source is written through a contextual serializer whose fallback is a
 * polymorphic serializer for Source. A Source serializer registered in the module is used first;
 * otherwise the concrete subtype is handled polymorphically. Decoding uses a two-bit seenFields
 * mask, bit 1 for source and bit 2 for time, and builds the position only when both bits are set.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SeekPositionSerializer : KSerializer<SeekPosition> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.data.SeekPosition",
        null,
        2,
    ).apply {
        addElement("source", false)
        addElement("time", false)
    }

    override fun serialize(encoder: Encoder, value: SeekPosition) {
        return encoder.encodeStructure(descriptor) {
            // If no contextual serializer for Source is registered, PolymorphicSerializer is used,
            // which needs each concrete Source subtype registered for polymorphism in the
            // serializers module.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                value.source,
            )
            encodeDoubleElement(descriptor, 1, value.time)
        }
    }

    override fun deserialize(decoder: Decoder): SeekPosition {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var source: Source? = null
        var time: Double
        var seenFields: Int
        if (compositeDecoder.decodeSequentially()) {
            source = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                null,
            )
            time = compositeDecoder.decodeDoubleElement(descriptor, 1)
            seenFields = 3
        } else {
            // time is a primitive Double, so it gets a 0.0 placeholder instead of null; the
            // seenFields check keeps a missing time from quietly becoming 0.0.
            time = 0.0
            seenFields = 0
            var decoding = true
            while (decoding) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        source = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                            source,
                        )
                        // The source bit is set by OR so that it survives whichever element
                        // arrives first.
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        time = compositeDecoder.decodeDoubleElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input with only time sets seenFields to 2, 3 != 2, and the exception
        // reports source as missing.
        if (3 != (seenFields and 3)) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // source!! holds because bit 1 was confirmed above.
        return SeekPosition(source!!, time)
    }
}
