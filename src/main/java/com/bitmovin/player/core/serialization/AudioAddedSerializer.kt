/*
 * Encodes an AudioAdded event as a two-element structure, track then time, and rebuilds it when
 * decoding. Both directions share the descriptor, whose element order sets the indices 0 and 1
 * used by serialize and deserialize. Decoding accepts either a sequential stream or keyed elements
 * in any order. It then fails if either element never arrived.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes [SourceEvent.AudioAdded] with its [SourceEvent.AudioAdded.audioTrack] encoded contextually,
 * so the serializer for the track is looked up at runtime instead of being fixed to [AudioTrack].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioAddedSerializer: KSerializer<SourceEvent.AudioAdded> {
    /**
     * Writes the elements in descriptor order. The track goes through the contextual serializer,
     * so a serializer for AudioTrack has to be found in the encoder's serializers module at
     * runtime.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioAdded) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, trackSerializer, value.audioTrack)
        composite.encodeDoubleElement(descriptor, 1, value.time)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioAdded {
        val composite = decoder.beginStructure(descriptor)
        var audioTrack: AudioTrack? = null
        var time = 0.0
        // Bit mask of the elements that were read
        var seen = 0

        // Formats that report sequential decoding deliver every element in index order, so both
        // are read directly and marked as seen without the lookup loop.
        if (composite.decodeSequentially()) {
            audioTrack = composite.decodeSerializableElement(descriptor, 0, trackSerializer, null)
            time = composite.decodeDoubleElement(descriptor, 1)
            seen = 3
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current track is passed in as the previous value, for the case where
                        // the track key appears twice.
                        audioTrack = composite.decodeSerializableElement(descriptor, index, trackSerializer, audioTrack)
                        seen = seen or 1
                    }
                    1 -> {
                        time = composite.decodeDoubleElement(descriptor, index)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        composite.endStructure(descriptor)
        // Both bits must be set. If only time was read, seen is 2, and 2 and 3 gives 2, so the
        // exception names track as missing.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check above guarantees that the track element was read before the non-null
        // assertion.
        return SourceEvent.AudioAdded(audioTrack!!, time)
    }

    /**
     * This is declared before descriptor so it is already initialized when the descriptor builder
     * reads its descriptor.
     */
    private val trackSerializer = ContextualSerializer(AudioTrack::class)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioAdded") {
        element("track", trackSerializer.descriptor)
        element("time", Double.serializer().descriptor)
    }
}
