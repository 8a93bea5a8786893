/*
 * Converts SourceEvent.AudioTrackAdded to and from any kotlinx.serialization format as a structure
 * with one required element, track. The AudioTrack value goes through a contextual serializer, so
 * the format's serializers module must supply the serializer for AudioTrack. serialize only
 * forwards to encode. deserialize reads the element either in one sequential pass or by index,
 * records it in a bit mask, and rejects input where the element never appeared.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AudioTrackAddedSerializer : KSerializer<SourceEvent.AudioTrackAdded> {
    /**
     * Describes exactly one element, at index 0, which both deserialize and encode address by that
     * index. Passing false for isOptional makes the element required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded",
        null,
        1,
    ).apply {
        addElement("track", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackAdded {
        val descriptor = descriptor
        decoder.beginStructure(descriptor).run {
            var localBitMask = 0
            var audioTrack: AudioTrack? = null

            // A sequential decoder promises every element in declared order, so the single element
            // is read directly without asking the decoder for indexes.
            if (decodeSequentially()) {
                audioTrack =
                    decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        null,
                    )
                localBitMask = 0x1
            } else {
                var loop = true
                while (loop) {
                    // Indexes are pulled until DECODE_DONE. A repeated track is decoded again with
                    // the earlier value passed in as the previous one. Any index other than 0
                    // throws UnknownFieldException.
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            audioTrack =
                                decodeSerializableElement(
                                    descriptor,
                                    0,
                                    ContextualSerializer(AudioTrack::class, null, emptyArray()),
                                    audioTrack,
                                )
                            localBitMask = (localBitMask or 0x1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
            // Bit 0x1 is set only when track was decoded. Input without it, for example an empty
            // object, leaves the mask at 0 and throws MissingFieldException here. The !! below is
            // therefore reached only after track was seen.
            if (0x1 != localBitMask) throwMissingFieldException(localBitMask, 0x1, descriptor)
            return SourceEvent.AudioTrackAdded(audioTrack!!)
        }
    }

    fun encode(encoder: Encoder, value: SourceEvent.AudioTrackAdded) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioTrack::class, null, emptyArray()),
                value.audioTrack,
            )
            endStructure(descriptor)
        }
    }

    /**
     * This is the public entry point; all the writing happens in encode.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackAdded) = encode(encoder, value)
}
