/*
 * Converts a SourceEvent.AudioDownloadQualityChanged to and from a structure with two elements.
 * The event's oldAudioQuality is written as element 0, "sourceQuality", and its newAudioQuality as
 * element 1, "targetQuality". The descriptor, serialize and deserialize all rely on these same
 * indices, so any change to the element order must be made in all three places. Each AudioQuality
 * is handled by a ContextualSerializer, so the actual serializer is looked up at run time in the
 * format's serializers module, and that module must register one.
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
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioDownloadQualityChangedSerializer : KSerializer<SourceEvent.AudioDownloadQualityChanged> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioDownloadQualityChanged") {
            // The element is nullable so that a null quality can be written, but deserialize still
            // demands that the key be present.
            element("sourceQuality", ContextualSerializer(AudioQuality::class).descriptor.nullable)
            element("targetQuality", ContextualSerializer(AudioQuality::class).descriptor.nullable)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioDownloadQualityChanged) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioQuality::class),
                value.oldAudioQuality,
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(AudioQuality::class),
                value.newAudioQuality,
            )
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioDownloadQualityChanged {
        val composite = decoder.beginStructure(descriptor)
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null
        // Bit mask of the elements that were read
        var seen: Int
        // This is the fast path for formats that deliver every element in declaration order. Both
        // elements are read by index with no previous value, and the mask is set to 3, meaning
        // both bits, without checking.
        if (composite.decodeSequentially()) {
            sourceQuality = composite.decodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioQuality::class),
                null,
            )
            targetQuality = composite.decodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(AudioQuality::class),
                null,
            )
            seen = 3
        } else {
            seen = 0
            // Otherwise elements may arrive in any order. The loop asks for the next index until
            // DECODE_DONE, and any index other than 0 or 1 raises UnknownFieldException. A
            // repeated key is decoded again, with the earlier value passed in as the previous one.
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        sourceQuality = composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioQuality::class),
                            sourceQuality,
                        )
                        // Bit 1 marks sourceQuality and bit 2 marks targetQuality.
                        seen = seen or 1
                    }
                    1 -> {
                        targetQuality = composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(AudioQuality::class),
                            targetQuality,
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required even though they are nullable: an explicit null passes, but a
        // missing key does not. For example, input holding only sourceQuality leaves seen = 1, and
        // 1 and 3 = 1 ≠ 3, so throwMissingFieldException reports targetQuality as missing.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The arguments go in element order, source then target, which matches serialize reading
        // oldAudioQuality for index 0 and newAudioQuality for index 1.
        return SourceEvent.AudioDownloadQualityChanged(sourceQuality, targetQuality)
    }
}
