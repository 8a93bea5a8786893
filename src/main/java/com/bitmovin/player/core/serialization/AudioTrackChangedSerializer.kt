/*
 * Converts SourceEvent.AudioTrackChanged to and from a structure with two elements, the old and
 * the new AudioTrack, each nullable. Both elements go through a ContextualSerializer, so the
 * format's SerializersModule must have an AudioTrack serializer registered at runtime. The
 * descriptor fixes the element names and the index order, 0 then 1, which serialize and
 * deserialize both depend on. Decoding marks each index it sees in a bit mask and rejects input
 * that lacks either element, even though null is a valid value for both.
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

internal object AudioTrackChangedSerializer : KSerializer<SourceEvent.AudioTrackChanged> {
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackChanged) {
        encodeAudioTrackChanged(encoder, value)
    }

    /**
     * Writes index 0 and then index 1 inside a single beginStructure/endStructure pair. A null
     * track is passed to encodeNullableSerializableElement rather than being dropped by this code.
     */
    fun encodeAudioTrackChanged(encoder: Encoder, value: SourceEvent.AudioTrackChanged) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AudioTrack::class),
            value.oldAudioTrack,
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            ContextualSerializer(AudioTrack::class),
            value.newAudioTrack,
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): SourceEvent.AudioTrackChanged {
        val dec = decoder.beginStructure(descriptor)
        var bitSet0 = 0
        var sourceAudio: AudioTrack? = null
        var targetAudio: AudioTrack? = null
        // Formats that report sequential decoding supply every element in index order. Both
        // elements are therefore read directly, and the mask is set to 0b11 without a loop.
        if (dec.decodeSequentially()) {
            sourceAudio = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioTrack::class),
                null,
            )
            targetAudio = dec.decodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(AudioTrack::class),
                null,
            )
            bitSet0 = 0x00000003
        } else {
            // Otherwise, elements may arrive in any order. Each index seen sets its bit, and the
            // value held so far is passed to the decoder as the previous value for that element.
            // For example, input that contains only index 1 leaves the mask at 0b10.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        sourceAudio = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioTrack::class),
                            sourceAudio,
                        )
                        bitSet0 = bitSet0 or (1 shl 0)
                    }
                    1 -> {
                        targetAudio = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(AudioTrack::class),
                            targetAudio,
                        )
                        bitSet0 = bitSet0 or (1 shl 1)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A mask below 0b11 means an element was absent, not that it was null. In the 0b10
        // example, the exception names element 0, sourceAudio.
        if (bitSet0 != 0b11) {
            throwMissingFieldException(bitSet0, 0b11, descriptor)
        }
        return SourceEvent.AudioTrackChanged(
            oldAudioTrack = sourceAudio,
            newAudioTrack = targetAudio,
        )
    }

    /**
     * The format writes these element names as keys, not the property names: oldAudioTrack is
     * stored under sourceAudio and newAudioTrack under targetAudio. The addElement order must
     * match indexes 0 and 1 used above.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.AudioTrackChanged",
            null,
            2,
        ).apply {
            addElement("sourceAudio", isOptional = false)
            addElement("targetAudio", isOptional = false)
        }
}
