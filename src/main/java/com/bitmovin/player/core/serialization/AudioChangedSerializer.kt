/*
 * Turns a SourceEvent.AudioChanged into a two-element structure and back, holding the previous and
 * the new audio track. Both tracks are nullable and go through a contextual AudioTrack serializer,
 * so the serializers module in use decides how a track itself is written. Decoding takes one of
 * two paths, depending on whether the format reads elements in order or by index. Both paths fill
 * a bitmask that must show both elements before the event is built.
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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioChangedSerializer : KSerializer<SourceEvent.AudioChanged> {
    /**
     * The serial names differ from the property names: "sourceAudio" carries oldAudioTrack and
     * "targetAudio" carries newAudioTrack, and the indices 0 and 1 must match the order used in
     * serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioChanged") {
        element("sourceAudio", ContextualSerializer(AudioTrack::class).descriptor)
        element("targetAudio", ContextualSerializer(AudioTrack::class).descriptor)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioChanged) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, audioTrackSerializer, value.oldAudioTrack)
            encodeNullableSerializableElement(descriptor, 1, audioTrackSerializer, value.newAudioTrack)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioChanged {
        return decoder.decodeStructure(descriptor) {
            var sourceAudio: AudioTrack? = null
            var targetAudio: AudioTrack? = null
            var fields = 0
            // When the format reads elements in declared order, both are read directly and the
            // mask is set to 0x03 without checking indices.
            if (decodeSequentially()) {
                sourceAudio = decodeNullableSerializableElement(descriptor, 0, audioTrackSerializer, null)
                targetAudio = decodeNullableSerializableElement(descriptor, 1, audioTrackSerializer, null)
                fields = 0x03
            } else {
                while (true) {
                    // Each index sets its own bit; an index outside 0..1 fails at once with
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            sourceAudio = decodeNullableSerializableElement(descriptor, 0, audioTrackSerializer, sourceAudio)
                            fields = fields or 0x01
                        }
                        1 -> {
                            targetAudio = decodeNullableSerializableElement(descriptor, 1, audioTrackSerializer, targetAudio)
                            fields = fields or 0x02
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // A null track still counts as present, but a missing key does not. For example, input
            // with only "sourceAudio" leaves fields = 0x01, and 0x01 and 0x03 gives 0x01, so
            // decoding fails.
            if (0x03 != (fields and 0x03)) {
                throwMissingFieldException(fields, 0x03, descriptor)
            }

            SourceEvent.AudioChanged(sourceAudio, targetAudio)
        }
    }

    /**
     * Created on first use and shared by serialize and deserialize.
     */
    private val audioTrackSerializer by lazy {
        ContextualSerializer(AudioTrack::class)
    }
}
