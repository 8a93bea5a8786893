/*
 * Converts SourceEvent.SubtitleTracksChanged to and from any kotlinx.serialization format as a
 * structure with two required list elements: oldSubtitleTracks at index 0 and newSubtitleTracks at
 * index 1. The descriptor fixes the names and indexes that serialize and deserialize must share,
 * so the three places must change together. Each list goes through ArrayListSerializer around a
 * ContextualSerializer, so the SubtitleTrack serializer is looked up in the format's serializers
 * module at call time. Decoding works with sequential or indexed input and throws if either list
 * is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SubtitleTracksChangedEventSerializer :
    KSerializer<SourceEvent.SubtitleTracksChanged> {
    /**
     * The serial name is the event's qualified class name. Both elements are required (isOptional
     * false), and their order here defines indexes 0 and 1.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTracksChanged", null, 2).apply {
            addElement("oldSubtitleTracks", false)
            addElement("newSubtitleTracks", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTracksChanged) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The ContextualSerializer has a null fallback, so encoding or decoding throws a
        // SerializationException unless the serializers module in use registers a contextual
        // serializer for SubtitleTrack.
        output.encodeSerializableElement<List<SubtitleTrack>>(
            descriptor = descriptor,
            index = 0,
            serializer = ArrayListSerializer<SubtitleTrack>(ContextualSerializer(SubtitleTrack::class, null, emptyArray())),
            value = value.oldSubtitleTracks
        )
        output.encodeSerializableElement<List<SubtitleTrack>>(
            descriptor = descriptor,
            index = 1,
            serializer = ArrayListSerializer<SubtitleTrack>(ContextualSerializer(SubtitleTrack::class, null, emptyArray())),
            value = value.newSubtitleTracks
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTracksChanged {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been decoded
        var bitField0 = 0

        var oldSubtitleTracks: List<SubtitleTrack>? = null
        var newSubtitleTracks: List<SubtitleTrack>? = null

        // A sequential decoder delivers the elements in descriptor order, so both lists are read
        // without decodeElementIndex and both bits are set together as 0b11.
        if (input.decodeSequentially()) {
            oldSubtitleTracks = input.decodeSerializableElement<List<SubtitleTrack>>(
                descriptor = descriptor,
                index = 0,
                deserializer = ArrayListSerializer<SubtitleTrack>(ContextualSerializer(SubtitleTrack::class, null, emptyArray())),
                previousValue = null
            )
            newSubtitleTracks = input.decodeSerializableElement<List<SubtitleTrack>>(
                descriptor = descriptor,
                index = 1,
                deserializer = ArrayListSerializer<SubtitleTrack>(ContextualSerializer(SubtitleTrack::class, null, emptyArray())),
                previousValue = null
            )
            bitField0 = 0b11
        } else {
            Loop@ while (true) {
                // Elements may come in any order. A repeated index is decoded again with the
                // earlier list as previousValue, and its bit is only ORed in, so it counts once.
                when (val index: Int = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        oldSubtitleTracks = input.decodeSerializableElement<List<SubtitleTrack>>(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ArrayListSerializer<SubtitleTrack>(ContextualSerializer(SubtitleTrack::class, null, emptyArray())),
                            previousValue = oldSubtitleTracks
                        )
                        // Bit 0b1 stands for element 0 and 0b10 for element 1, matching the
                        // descriptor indexes.
                        bitField0 = bitField0 or 0b1
                    }

                    1 -> {
                        newSubtitleTracks = input.decodeSerializableElement<List<SubtitleTrack>>(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = ArrayListSerializer<SubtitleTrack>(ContextualSerializer(SubtitleTrack::class, null, emptyArray())),
                            previousValue = newSubtitleTracks
                        )
                        bitField0 = bitField0 or 0b10
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        break@Loop
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input with only newSubtitleTracks gives bitField0 = 0b10, which is not 0b11, so
        // a MissingFieldException naming oldSubtitleTracks is thrown.
        if (bitField0 != 0b11) {
            throwMissingFieldException(bitField0, 0b11, descriptor)
        }
        // The casts only drop nullability; the bit check above ensures that both lists were
        // assigned.
        return SourceEvent.SubtitleTracksChanged(
            oldSubtitleTracks = oldSubtitleTracks as List<SubtitleTrack>,
            newSubtitleTracks = newSubtitleTracks as List<SubtitleTrack>
        )
    }
}
