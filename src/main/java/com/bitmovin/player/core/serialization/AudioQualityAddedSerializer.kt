/*
 * Converts SourceEvent.AudioQualityAdded to and from a structure with one field, audioQuality, at
 * index 0. The quality goes through a contextual AudioQuality serializer, which is resolved from
 * the serializers module at runtime. Decoding loops over the reported indices, rejects any index
 * except 0 and requires the field to be present. Encoding always writes the field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AudioQualityAddedSerializer : KSerializer<SourceEvent.AudioQualityAdded> {
    private val elementSerializer = ContextualSerializer(AudioQuality::class)

    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityAdded") {
                element("audioQuality", elementSerializer.descriptor)
            }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityAdded =
            decoder.decodeStructure(descriptor) {
                var quality: AudioQuality? = null
                // The loop stops only on DECODE_DONE, so an empty object leaves quality null and
                // leads to the MissingFieldException below.
                loop@ while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> quality = decodeSerializableElement(descriptor, 0, elementSerializer, quality)
                        else -> throw UnknownFieldException(i)
                    }
                }

                // quality is null only when index 0 never appeared. The exception names
                // audioQuality and this descriptor's serial name.
                SourceEvent.AudioQualityAdded(
                        quality ?: throw MissingFieldException("audioQuality", descriptor.serialName)
                )
            }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityAdded) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                    descriptor,
                    0,
                    elementSerializer,
                    value.audioQuality
            )
        }
    }
}
