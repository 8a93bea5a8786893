/*
 * Converts the audio quality change event to a two-field structure and back, with both qualities
 * nullable and resolved through a contextual serializer. Encoding writes the old quality as
 * element 0 "sourceQuality" and the new quality as element 1 "targetQuality". Decoding reads the
 * fields either in order or by index, records each field it reads in a bit mask, and requires both
 * fields before it builds the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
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
internal object AudioQualityChangedSerializer : KSerializer<SourceEvent.AudioQualityChanged> {

    /**
     * With a null fallback and no type-argument serializers, the AudioQuality serializer must come
     * from the format's serializers module at runtime, or the lookup throws.
     */
    private val qualitySerializer: ContextualSerializer<AudioQuality> =
        ContextualSerializer(AudioQuality::class, null, emptyArray())

    /**
     * Element order sets the indices, so the 0 and 1 used in serialize and deserialize must follow
     * this order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged") {
        element("sourceQuality", qualitySerializer.descriptor)
        element("targetQuality", qualitySerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityChanged) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, qualitySerializer, value.oldAudioQuality)
            encodeNullableSerializableElement(descriptor, 1, qualitySerializer, value.newAudioQuality)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityChanged = decoder.decodeStructure(descriptor) {
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null
        // Bit mask of the elements that were read
        var seen = 0

        if (decodeSequentially()) {
            // Sequential mode guarantees both elements in descriptor order, so the mask is set to
            // 3 (binary 11) at once.
            sourceQuality = decodeNullableSerializableElement(descriptor, 0, qualitySerializer, null)
            targetQuality = decodeNullableSerializableElement(descriptor, 1, qualitySerializer, null)
            seen = 3
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The value already read is passed as the previous value, so a repeated
                        // key is decoded against it.
                        sourceQuality = decodeNullableSerializableElement(descriptor, 0, qualitySerializer, sourceQuality)
                        seen = seen or 1
                    }
                    1 -> {
                        targetQuality = decodeNullableSerializableElement(descriptor, 1, qualitySerializer, targetQuality)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Example: input with only sourceQuality gives seen = 1, and 1 and 3 = 1, so the call
        // reports targetQuality as missing. A field that is present with a null value still sets
        // its bit, so it is accepted.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        SourceEvent.AudioQualityChanged(sourceQuality, targetQuality)
    }
}
