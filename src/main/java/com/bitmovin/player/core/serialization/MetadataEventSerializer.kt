/*
 * Turns a PlayerEvent.Metadata into a structure of its metadata and its type string, and back. The
 * metadata goes through a contextual Metadata serializer, so the serializers module in use must
 * supply one. The type is written as a plain string. Decoding reads elements either in order or by
 * index, records each one seen in a bitmask, and builds the event only after both elements are
 * present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MetadataEventSerializer : KSerializer<PlayerEvent.Metadata> {
    /**
     * Element 0 is the contextual metadata and element 1 is the string type. serialize and
     * deserialize rely on these indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Metadata") {
        element("metadata", ContextualSerializer(Metadata::class).descriptor)
        element<String>("type")
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Metadata) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, metadataSerializer, value.metadata)
            encodeStringElement(descriptor, 1, value.type)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Metadata {
        return decoder.decodeStructure(descriptor) {
            var metadata: Metadata? = null
            var type: String? = null
            var fields = 0
            // In order mode both elements are read without index checks, and the mask is set to
            // 0x03 directly.
            if (decodeSequentially()) {
                metadata = decodeSerializableElement(descriptor, 0, metadataSerializer, null)
                type = decodeStringElement(descriptor, 1)
                fields = 0x03
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The value already decoded is passed as previousValue, so a repeated
                            // key can be merged by formats that support that.
                            metadata = decodeSerializableElement(descriptor, 0, metadataSerializer, metadata)
                            fields = fields or 0x01
                        }
                        1 -> {
                            type = decodeStringElement(descriptor, 1)
                            fields = fields or 0x02
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // For example, input holding only "type" leaves fields = 0x02, which fails this check
            // before either !! below is reached.
            if (0x03 != (fields and 0x03)) {
                throwMissingFieldException(fields, 0x03, descriptor)
            }

            // The mask check above guarantees that both variables were assigned, so these !! are
            // reached only after both elements were decoded.
            PlayerEvent.Metadata(metadata!!, type!!)
        }
    }

    /**
     * Created on first use and shared by both directions.
     */
    private val metadataSerializer by lazy {
        ContextualSerializer(Metadata::class)
    }
}
