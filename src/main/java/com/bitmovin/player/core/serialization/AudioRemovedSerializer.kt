/*
 * Converts a SourceEvent.AudioRemoved to and from a two-element structure: the removed track under
 * the key track and the event time under the key time. The track has no fixed serializer; it is
 * looked up by class in the format's SerializersModule, so that module must register one for
 * AudioTrack. Decoding records track in bit 0 and time in bit 1. The event is built only after the
 * structure ends with both bits set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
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

@OptIn(InternalSerializationApi::class)
internal object AudioRemovedSerializer : KSerializer<SourceEvent.AudioRemoved> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioRemoved", null, 2).apply {
        addElement("track", false)
        addElement("time", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioRemoved) {
        return encodeAudioRemoved(encoder, value)
    }

    private fun encodeAudioRemoved(encoder: Encoder, value: SourceEvent.AudioRemoved) {
        encoder.encodeStructure(descriptor) {
            // A ContextualSerializer with no fallback throws a SerializationException if the
            // module has no serializer for AudioTrack. The property audioTrack is written under
            // the element name track.
            encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), value.audioTrack)
            encodeDoubleElement(descriptor, 1, value.time)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioRemoved {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var trackField: AudioTrack? = null
        // 0.0 is only a placeholder. If time is missing, bit 1 stays clear and the check below
        // throws before this value is used.
        var timeField = 0.0
        var bits = 0

        with(compositeDecoder) {
            if (decodeSequentially()) {
                trackField = decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()))
                bits = bits or 1
                timeField = decodeDoubleElement(descriptor, 1)
                bits = bits or (1 shl 1)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The earlier track value is passed along so that a format meeting the
                            // key twice can build on it.
                            trackField = decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), trackField)
                            bits = bits or 1
                        }
                        1 -> {
                            timeField = decodeDoubleElement(descriptor, 1)
                            bits = bits or (1 shl 1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Every element is required, so each bit of the mask must have been set
        if (3 != (bits and 3)) throwMissingFieldException(bits, 3, descriptor)
        return SourceEvent.AudioRemoved(
            trackField ?: error("Field 'track' is required but missing"),
            timeField,
        )
    }
}
