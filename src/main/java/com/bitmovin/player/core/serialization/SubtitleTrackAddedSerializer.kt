/*
 * Converts SourceEvent.SubtitleTrackAdded to and from a one-element structure that holds the added
 * SubtitleTrack under the key subtitle. The SubtitleTrack serializer is resolved contextually from
 * the format's SerializersModule. The element is non-nullable on both the encode and the decode
 * side, and decoding refuses input where it is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SubtitleTrackAddedSerializer : KSerializer<SourceEvent.SubtitleTrackAdded> {
    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackAdded) {
        encodeSubtitleTrackAdded(encoder, value)
    }

    fun encodeSubtitleTrackAdded(encoder: Encoder, value: SourceEvent.SubtitleTrackAdded) {
        val composite = encoder.beginStructure(descriptor)
        // If the module has no SubtitleTrack serializer registered, the ContextualSerializer
        // lookup throws a SerializationException at this call.
        composite.encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(SubtitleTrack::class),
            value.subtitleTrack,
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): SourceEvent.SubtitleTrackAdded {
        val dec = decoder.beginStructure(descriptor)
        var bitSet0 = 0
        var subtitle: SubtitleTrack? = null
        // Sequential decoders supply element 0 at once, so it is read without asking for an index
        // and bit 0 is set directly.
        if (dec.decodeSequentially()) {
            subtitle = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class), null)
            bitSet0 = 0x00000001
        } else {
            while (true) {
                // For keyed input, bit 0 is set when subtitle appears, and the value held so far
                // is passed as the previous value. DECODE_DONE ends the loop, and any other index
                // throws.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        subtitle = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(SubtitleTrack::class),
                            subtitle,
                        )
                        bitSet0 = bitSet0 or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, an empty object leaves the mask at 0, which differs from 0b1 and raises a
        // missing-field error for subtitle.
        if (bitSet0 != 0b1) {
            throwMissingFieldException(bitSet0, 0b1, descriptor)
        }
        // Reaching this line means element 0 was decoded as a non-null track, so the assertion
        // holds.
        return SourceEvent.SubtitleTrackAdded(subtitleTrack = subtitle!!)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded", null, 1).apply {
            addElement("subtitle", isOptional = false)
        }
}
