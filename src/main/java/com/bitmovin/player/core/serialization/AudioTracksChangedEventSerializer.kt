/*
 * Converts SourceEvent.AudioTracksChanged to and from any kotlinx.serialization format as a
 * structure with two required list elements: oldAudioTracks at index 0 and newAudioTracks at index
 * 1. The descriptor fixes the names and indexes that serialize and deserialize must both use, so
 * adding or reordering an element means changing all three places together. Each list goes through
 * ArrayListSerializer wrapped around a ContextualSerializer, so the serializer for AudioTrack
 * itself comes from the format's serializers module at call time. Decoding accepts either
 * sequential or indexed reading and fails if either list is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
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
object AudioTracksChangedEventSerializer :
    KSerializer<SourceEvent.AudioTracksChanged> {
    /**
     * The serial name is the event's qualified class name. Both elements are added with isOptional
     * false, so deserialize treats each of them as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTracksChanged", null, 2).apply {
            addElement("oldAudioTracks", false)
            addElement("newAudioTracks", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTracksChanged) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The ContextualSerializer has a null fallback, so encoding throws a
        // SerializationException unless the encoder's serializers module registers a contextual
        // serializer for AudioTrack; decoding needs the same registration.
        output.encodeSerializableElement<List<AudioTrack>>(
            descriptor = descriptor,
            index = 0,
            serializer = ArrayListSerializer<AudioTrack>(ContextualSerializer(AudioTrack::class, null, emptyArray())),
            value = value.oldAudioTracks
        )
        output.encodeSerializableElement<List<AudioTrack>>(
            descriptor = descriptor,
            index = 1,
            serializer = ArrayListSerializer<AudioTrack>(ContextualSerializer(AudioTrack::class, null, emptyArray())),
            value = value.newAudioTracks
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTracksChanged {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been decoded
        var bitField0 = 0

        var oldAudioTracks: List<AudioTrack>? = null
        var newAudioTracks: List<AudioTrack>? = null

        // A decoder that reads sequentially hands over the elements in descriptor order. Both
        // lists are therefore read directly without decodeElementIndex, and both bits are set at
        // once as 0b11.
        if (input.decodeSequentially()) {
            oldAudioTracks = input.decodeSerializableElement<List<AudioTrack>>(
                descriptor = descriptor,
                index = 0,
                deserializer = ArrayListSerializer<AudioTrack>(ContextualSerializer(AudioTrack::class, null, emptyArray())),
                previousValue = null
            )
            newAudioTracks = input.decodeSerializableElement<List<AudioTrack>>(
                descriptor = descriptor,
                index = 1,
                deserializer = ArrayListSerializer<AudioTrack>(ContextualSerializer(AudioTrack::class, null, emptyArray())),
                previousValue = null
            )
            bitField0 = 0b11
        } else {
            Loop@ while (true) {
                // In indexed mode, elements may arrive in any order. A repeated index is decoded
                // again with the earlier list passed as previousValue, and its bit is only ORed
                // in, so a duplicate never counts twice.
                when (val index: Int = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        oldAudioTracks = input.decodeSerializableElement<List<AudioTrack>>(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ArrayListSerializer<AudioTrack>(ContextualSerializer(AudioTrack::class, null, emptyArray())),
                            previousValue = oldAudioTracks
                        )
                        bitField0 = bitField0 or 0b1
                    }

                    1 -> {
                        newAudioTracks = input.decodeSerializableElement<List<AudioTrack>>(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = ArrayListSerializer<AudioTrack>(ContextualSerializer(AudioTrack::class, null, emptyArray())),
                            previousValue = newAudioTracks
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
        // Example: input with only oldAudioTracks leaves bitField0 = 0b01, which differs from
        // 0b11, so a MissingFieldException naming newAudioTracks is thrown.
        if (bitField0 != 0b11) {
            throwMissingFieldException(bitField0, 0b11, descriptor)
        }
        // The casts only drop nullability; the bit check above ensures that both variables were
        // assigned.
        return SourceEvent.AudioTracksChanged(
            oldAudioTracks = oldAudioTracks as List<AudioTrack>,
            newAudioTracks = newAudioTracks as List<AudioTrack>
        )
    }
}
