/*
 * Converts SourceEvent.AudioQualityRemoved to and from a structure with one element, audioQuality,
 * at index 0. The AudioQuality is handled by a ContextualSerializer, so the actual serializer is
 * looked up in the format's serializers module at runtime. Decoding accepts sequential or
 * index-driven input and fails when audioQuality never appears.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object AudioQualityRemovedSerializer : KSerializer<SourceEvent.AudioQualityRemoved> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(SourceEvent.AudioQualityRemoved::class.java.canonicalName!!) {
            // This is index 0, and both deserialize and serialize address audioQuality by that
            // index.
            element("audioQuality", ContextualSerializer(AudioQuality::class).descriptor)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityRemoved {
        return decoder.decodeStructure(descriptor) {
            var audioQuality: AudioQuality? = null

            // In sequential mode the format supplies elements in descriptor order, so index 0 is
            // read directly without the index loop.
            if (decodeSequentially()) {
                audioQuality = decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class))
            } else {
                var done = false
                while (!done) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true

                        // A repeated audioQuality key replaces the earlier value, which is passed
                        // in as the previous value.
                        0 -> audioQuality = decodeSerializableElement(
                            descriptor,
                            index,
                            ContextualSerializer(AudioQuality::class),
                            audioQuality
                        )

                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }

            // If the input ended without index 0, audioQuality is still null and
            // MissingFieldException reports the descriptor's serial name.
            SourceEvent.AudioQualityRemoved(
                audioQuality ?: throw MissingFieldException(listOf("audioQuality"), descriptor.serialName)
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityRemoved) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class), value.audioQuality)
        }
    }
}
