/*
 * Converts SourceEvent.SubtitleRemoved to and from any kotlinx.serialization format as a structure
 * with one required element, subtitle. The SubtitleTrack value goes through a contextual
 * serializer, so the format's serializers module must supply the serializer for SubtitleTrack.
 * serialize forwards to encode. deserialize reads the element either sequentially or by index and
 * tracks it in a one-bit mask before building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@OptIn(InternalSerializationApi::class)
internal object SubtitleRemovedSerializer : KSerializer<SourceEvent.SubtitleRemoved> {
    /**
     * Describes a single required element at index 0. Both deserialize and encode refer to the
     * element by that index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.SubtitleRemoved",
        null,
        1,
    ).apply {
        addElement("subtitle", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleRemoved {
        val descriptor = descriptor
        decoder.beginStructure(descriptor).run {
            var localBitMask = 0
            var subtitleTrack: SubtitleTrack? = null

            // When the decoder reads elements in declared order, the one element is taken directly
            // and its bit is set without a loop.
            if (decodeSequentially()) {
                subtitleTrack = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                    null,
                )
                localBitMask = 0x1
            } else {
                var loop = true
                while (loop) {
                    // Otherwise the loop asks for indexes until DECODE_DONE. A repeated subtitle
                    // replaces the earlier one, which is passed in as the previous value. Any
                    // other index throws UnknownFieldException.
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            subtitleTrack = decodeSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                                subtitleTrack,
                            )
                            localBitMask = (localBitMask or 0x1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
            // Bit 0x1 is set only when subtitle was decoded. An input lacking it leaves the mask
            // at 0 and throws MissingFieldException, so the !! below is reached only after the
            // element was seen.
            if (0x1 != localBitMask) throwMissingFieldException(localBitMask, 0x1, descriptor)
            return SourceEvent.SubtitleRemoved(
                subtitleTrack!!,
            )
        }
    }

    /**
     * Writes the track at index 0 with the same contextual serializer used when reading, then
     * closes the structure.
     */
    fun encode(encoder: Encoder, value: SourceEvent.SubtitleRemoved) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                value.subtitleTrack,
            )
            endStructure(descriptor)
        }
    }

    /**
     * This is the public entry point; the writing itself happens in encode.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleRemoved) = encode(encoder, value)
}
