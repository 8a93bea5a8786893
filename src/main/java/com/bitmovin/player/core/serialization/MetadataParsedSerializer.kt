/*
 * Converts a SourceEvent.MetadataParsed to and from a structure with two elements. Element 0,
 * "metadata", is a Metadata resolved through a ContextualSerializer, and element 1, "type", is a
 * plain string. serialize and deserialize use the same indices as the descriptor. Decoding gathers
 * both values into nullable locals, checks a bit mask to confirm both were read, and only then
 * builds the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MetadataParsedSerializer : KSerializer<SourceEvent.MetadataParsed> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.MetadataParsed") {
            // The element is declared non-null, so encoding goes through the serializer registered
            // for Metadata in the format's serializers module, which must provide one.
            element("metadata", ContextualSerializer(Metadata::class).descriptor)
            element<String>("type")
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.MetadataParsed) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(Metadata::class), value.metadata)
            encodeStringElement(descriptor, 1, value.type)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.MetadataParsed {
        val composite = decoder.beginStructure(descriptor)
        var metadata: Metadata? = null
        var type: String? = null
        // Bit mask of the elements that were read
        var seen: Int
        // Sequential formats deliver both elements in order, so each is read once by index and the
        // mask is set to 3.
        if (composite.decodeSequentially()) {
            metadata = composite.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Metadata::class),
                null,
            )
            type = composite.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            seen = 0
            // This is key-by-key decoding. The loop runs until DECODE_DONE, re-reads any repeated
            // key, and throws UnknownFieldException for any index other than 0 or 1.
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        metadata = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(Metadata::class),
                            metadata,
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        type = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // If either bit is clear, the call throws. For example, reading only type gives seen = 2,
        // and 2 and 3 = 2 ≠ 3, so metadata is reported as missing. Passing this check is what
        // guarantees that each !! below follows a read of its element.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SourceEvent.MetadataParsed(metadata!!, type!!)
    }
}
