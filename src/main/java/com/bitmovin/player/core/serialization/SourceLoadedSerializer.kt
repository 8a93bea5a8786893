/*
 * Hand-written kotlinx.serialization serializer for SourceEvent.Loaded, which writes and reads the
 * event as a structure with one element, "source". Both directions pass the source through a
 * contextual serializer that falls back to polymorphic handling of Source. Decoding reads in one
 * of two ways, depending on what the decoder reports: all elements in order, or an index-driven
 * loop. It records what it found in a bitmask so that a missing source fails with a missing-field
 * error. The file-level suppression lets it call the library's internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SourceLoadedSerializer : KSerializer<SourceEvent.Loaded> {

    // Uses a contextual serializer for the source, falling back to polymorphic serialization
    private val sourceSerializer = ContextualSerializer(
        Source::class,
        PolymorphicSerializer(Source::class),
        emptyArray(),
    )

    /**
     * The element's position here defines index 0, which deserialize and serialize both use, so
     * the two must stay in step with this list.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Loaded") {
        element("source", sourceSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Loaded {
        var source: Source? = null
        // Bit mask of the elements that have been decoded
        var seen = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // In sequential mode the format promises the elements come in descriptor order, so
                // element 0 is read directly and no earlier value exists.
                source = decodeSerializableElement(descriptor, 0, sourceSerializer, null)
                seen = 1
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // If element 0 appears more than once, it is decoded again, with the
                            // value from the earlier read passed as the previous value.
                            source = decodeSerializableElement(descriptor, 0, sourceSerializer, source)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Input with no "source" key leaves seen at 0, so the error names the missing field before
        // the not-null assertion below can fail.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return SourceEvent.Loaded(source!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Loaded) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, sourceSerializer, value.source)
    }
}
