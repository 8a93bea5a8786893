/*
 * Converts a PlayerEvent.AudioPlaybackQualityChanged to and from a structure with two elements.
 * Element 0, "sourceQuality", carries oldAudioQuality, and element 1, "targetQuality", carries
 * newAudioQuality. The descriptor indices are shared by serialize and deserialize, so reordering
 * one means reordering all three. Both qualities pass through a ContextualSerializer, so the
 * serializer for AudioQuality comes from the format's serializers module when encoding or decoding
 * runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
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
internal object AudioPlaybackQualityChangedSerializer : KSerializer<PlayerEvent.AudioPlaybackQualityChanged> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AudioPlaybackQualityChanged") {
            // The contextual descriptor is wrapped as nullable so that a null old or new quality
            // can be encoded. On decoding, the key must still appear.
            element("sourceQuality", ContextualSerializer(AudioQuality::class).descriptor.nullable)
            element("targetQuality", ContextualSerializer(AudioQuality::class).descriptor.nullable)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AudioPlaybackQualityChanged) {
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

    override fun deserialize(decoder: Decoder): PlayerEvent.AudioPlaybackQualityChanged {
        val composite = decoder.beginStructure(descriptor)
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null
        // Bit mask of the elements that were read
        var seen: Int
        // Formats that decode sequentially guarantee both elements in declaration order. Each is
        // therefore read once by index with no previous value, and seen is set straight to 3.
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
            // For formats that report keys one at a time, the loop reads until DECODE_DONE and
            // throws UnknownFieldException for any index above 1. A duplicate key decodes again
            // and receives the earlier value as its previous value.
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
                        // Index 0 sets bit 1 and index 1 sets bit 2, so a full read gives 3.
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
        // Masking with 3 isolates the two required bits. If only targetQuality arrived, seen = 2
        // and 2 and 3 = 2 ≠ 3, so sourceQuality is reported as missing. A present key with a null
        // value still sets its bit.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Source is passed first and target second, in line with how serialize maps
        // oldAudioQuality and newAudioQuality to indices 0 and 1.
        return PlayerEvent.AudioPlaybackQualityChanged(sourceQuality, targetQuality)
    }
}
