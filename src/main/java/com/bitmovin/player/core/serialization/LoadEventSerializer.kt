/*
 * Converts a SourceEvent.Load to and from a one-element structure that holds its source. The
 * Source value goes through a ContextualSerializer. It uses a serializer registered for Source in
 * the format's serializers module and otherwise falls back to a PolymorphicSerializer, so the
 * concrete Source subclass must be resolvable by one of the two. deserialize reads the element in
 * fixed order or by index, requires it to be present and rebuilds the event from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object LoadEventSerializer : KSerializer<SourceEvent.Load> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.Load",
        null,
        1
    ).apply {
        addElement("source", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Load) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            index = 0,
            serializer = ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
            value = value.source
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Load {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var source: Source? = null
        // Bit mask of the elements that were read
        var seen = 0

        if (compositeDecoder.decodeSequentially()) {
            // Sequential decoding reads the single element directly, with no previous value to
            // merge.
            source = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                null
            )
            seen = 1
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        source = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                            source
                        )
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen is 1 only once element 0 has been read. Input without a source throws here, before
        // the assertion below could fail.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return SourceEvent.Load(source!!)
    }
}
