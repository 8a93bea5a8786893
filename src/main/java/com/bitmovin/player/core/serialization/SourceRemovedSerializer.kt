/*
 * Turns a PlayerEvent.SourceRemoved into a structure of the removed Source and its index, and
 * back. The source uses a contextual serializer that falls back to polymorphic serialization of
 * Source when the module has no contextual entry. Deserialize reads elements either in order or by
 * index. A bitmask must show both elements, so a missing index fails instead of defaulting to 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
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
internal object SourceRemovedSerializer : KSerializer<PlayerEvent.SourceRemoved> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.SourceRemoved") {
        // The same contextual-with-polymorphic-fallback serializer as sourceSerializer, so that
        // the descriptor matches what serialize writes.
        element(
            "source",
            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()).descriptor,
        )
        element<Int>("index")
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.SourceRemoved) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, sourceSerializer, value.source)
            encodeIntElement(descriptor, 1, value.index)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceRemoved {
        return decoder.decodeStructure(descriptor) {
            var source: Source? = null
            // Starts at 0 only so the variable is initialised; the mask check below rejects input
            // where index was never read.
            var index = 0
            var fields = 0
            // In order mode both elements are read without index checks, and the mask is set to
            // 0x03 directly.
            if (decodeSequentially()) {
                source = decodeSerializableElement(descriptor, 0, sourceSerializer, null)
                index = decodeIntElement(descriptor, 1)
                fields = 0x03
            } else {
                while (true) {
                    // sourceIndex is the element position in the descriptor, not the removed
                    // source's index field.
                    when (val sourceIndex = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            source = decodeSerializableElement(descriptor, 0, sourceSerializer, source)
                            fields = fields or 0x01
                        }
                        1 -> {
                            index = decodeIntElement(descriptor, 1)
                            fields = fields or 0x02
                        }
                        else -> throw UnknownFieldException(sourceIndex)
                    }
                }
            }
            // For example, input with only "source" leaves fields = 0x01 and fails here, so the !!
            // below is reached only once source was decoded.
            if (0x03 != (fields and 0x03)) {
                throwMissingFieldException(fields, 0x03, descriptor)
            }

            PlayerEvent.SourceRemoved(source!!, index)
        }
    }

    /**
     * Created on first use. With an empty type-argument array, Source is resolved by class from
     * the module or by its polymorphic type.
     */
    private val sourceSerializer by lazy {
        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray())
    }
}
