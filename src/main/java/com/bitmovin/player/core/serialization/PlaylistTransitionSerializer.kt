/*
 * Converts PlayerEvent.PlaylistTransition to and from a structure with two required Source
 * elements, from and to. from uses a polymorphic serializer for Source, while to uses a contextual
 * serializer that falls back to the same polymorphic one. deserialize records arrivals in a
 * two-bit mask and throws a missing-field error unless both appear. serialize always writes both.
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
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PlaylistTransitionSerializer : KSerializer<PlayerEvent.PlaylistTransition> {

    /**
     * Both elements are marked non-optional, so neither may be absent on input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition",
        null,
        2,
    ).apply {
        addElement("from", false)
        addElement("to", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaylistTransition {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were decoded
        var flag0 = 0
        // These are lateinit rather than nullable because the mask check below ensures both are
        // assigned before they are read.
        lateinit var from: Source
        lateinit var to: Source
        if (composite.decodeSequentially()) {
            from = composite.decodeSerializableElement(
                descriptor,
                0,
                PolymorphicSerializer(Source::class),
            )
            to = composite.decodeSerializableElement(
                descriptor,
                1,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
            )
            flag0 = 3
        } else {
            var loop = true
            while (loop) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // A previous value is passed only when the mask shows from was already
                        // decoded, because reading the lateinit before assignment would throw
                        // UninitializedPropertyAccessException.
                        from = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            PolymorphicSerializer(Source::class),
                            if ((flag0 and 1) == 0) null else from,
                        )
                        flag0 = flag0 or 1
                    }
                    1 -> {
                        to = composite.decodeSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                            if ((flag0 and 2) == 0) null else to,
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
        // Example: input with only from gives mask 1. Since 1 and 3 is 1, not 3, a missing-field
        // exception for to is thrown before the unassigned lateinit is read.
        if (3 != (flag0 and 3)) {
            throwMissingFieldException(flag0, 3, descriptor)
        }
        return PlayerEvent.PlaylistTransition(from = from, to = to)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaylistTransition) {
        val composite = encoder.beginStructure(descriptor)
        // Written in descriptor order, from at 0 then to at 1, with the same serializers that
        // deserialize uses.
        composite.encodeSerializableElement(
            descriptor,
            0,
            PolymorphicSerializer(Source::class),
            value.from,
        )
        composite.encodeSerializableElement(
            descriptor,
            1,
            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
            value.to,
        )
        composite.endStructure(descriptor)
    }
}
