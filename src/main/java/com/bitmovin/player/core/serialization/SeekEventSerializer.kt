/*
 * Serializer for the seek player event, which has two required seek positions: from at index 0 and
 * to at index 1. Both positions are encoded and decoded through contextual serializers for
 * SeekPosition, resolved from the format's serializers module. deserialize tracks which elements
 * arrived as a bitmask in seenFields, with bit 1 for from and bit 2 for to. It reports missing
 * ones only after endStructure, so the event is built only once both positions are present.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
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

internal object SeekEventSerializer : KSerializer<PlayerEvent.Seek> {

    /**
     * The element count 2 must match the two addElement calls; their order sets the indices used
     * when encoding and in the when branches.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Seek",
        null,
        2,
    ).apply {
        addElement("from", false)
        addElement("to", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Seek) {
        return encoder.encodeStructure(descriptor) {
            // Elements are written in index order, from first and then to, which sequential
            // decoders rely on.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SeekPosition::class, null, emptyArray()),
                value.from,
            )
            encodeSerializableElement(
                descriptor,
                1,
                ContextualSerializer(SeekPosition::class, null, emptyArray()),
                value.to,
            )
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Seek {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var from: SeekPosition? = null
        var to: SeekPosition? = null
        var seenFields: Int
        if (compositeDecoder.decodeSequentially()) {
            from = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SeekPosition::class, null, emptyArray()),
                null,
            )
            to = compositeDecoder.decodeSerializableElement(
                descriptor,
                1,
                ContextualSerializer(SeekPosition::class, null, emptyArray()),
                null,
            )
            // 3 means both bits are set, because in sequential mode both elements are always read.
            seenFields = 3
        } else {
            seenFields = 0
            var decoding = true
            while (decoding) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        from = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(SeekPosition::class, null, emptyArray()),
                            from,
                        )
                        // Bits are OR-ed, so arrival order does not matter: reading to and then
                        // from gives 2, then 2 or 1 = 3.
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        to = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(SeekPosition::class, null, emptyArray()),
                            to,
                        )
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Masking with 3 keeps only the two known bits. For example, when only from is present,
        // seenFields is 1 and 3 != 1, and throwMissingFieldException compares 1 against the full
        // mask 3 to name to as missing.
        if (3 != (seenFields and 3)) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Both non-null assertions hold because the check above has confirmed both bits.
        return PlayerEvent.Seek(from!!, to!!)
    }
}
