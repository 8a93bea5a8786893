/*
 * Converts SourceEvent.AudioTrackRemoved to and from a one-element structure that holds the
 * removed AudioTrack under the key track. The AudioTrack serializer is taken contextually from the
 * format's SerializersModule. Unlike the changed events, this element is non-nullable both when
 * written and when read. Deserialization tracks the single element in a bit mask and fails when it
 * is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AudioTrackRemovedSerializer : KSerializer<SourceEvent.AudioTrackRemoved> {
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackRemoved) {
        encodeAudioTrackRemoved(encoder, value)
    }

    fun encodeAudioTrackRemoved(encoder: Encoder, value: SourceEvent.AudioTrackRemoved) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AudioTrack::class),
            value.audioTrack,
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): SourceEvent.AudioTrackRemoved {
        val dec = decoder.beginStructure(descriptor)
        var bitSet0 = 0
        var audio: AudioTrack? = null
        // Sequential decoders deliver element 0 directly, so the mask is set to 1 without calling
        // decodeElementIndex.
        if (dec.decodeSequentially()) {
            audio = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class), null)
            bitSet0 = 0x00000001
        } else {
            // For keyed input, the loop runs until DECODE_DONE and sets bit 0 when the track
            // element appears. Any other index throws UnknownFieldException.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        audio = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioTrack::class),
                            audio,
                        )
                        bitSet0 = bitSet0 or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A mask of 0 means the track key never appeared, which raises a missing-field error
        // naming track.
        if (bitSet0 != 0b1) {
            throwMissingFieldException(bitSet0, 0b1, descriptor)
        }
        // The mask check above ensures audio was assigned from a non-null element, so the
        // assertion holds here.
        return SourceEvent.AudioTrackRemoved(audioTrack = audio!!)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.AudioTrackRemoved",
            null,
            1,
        ).apply {
            addElement("track", isOptional = false)
        }
}
