/*
 * Serializer for the source event raised when the video download quality changes, carrying an old
 * and a new video quality, either of which may be null. The element names differ from the property
 * names: oldVideoQuality is written as sourceQuality at index 0, and newVideoQuality as
 * targetQuality at index 1. Encoded data therefore uses the descriptor names. Both qualities go
 * through a nullable contextual VideoQuality serializer, and decoding tracks them in a two-bit
 * seenFields mask, so both keys must be present even when their value is null.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object VideoDownloadQualityChangedSerializer : KSerializer<SourceEvent.VideoDownloadQualityChanged> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.VideoDownloadQualityChanged",
        null,
        2,
    ).apply {
        // false makes both keys required: a key that is present with a null value counts as seen,
        // while an absent key does not.
        addElement("sourceQuality", false)
        addElement("targetQuality", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoDownloadQualityChanged) {
        return encoder.encodeStructure(descriptor) {
            // The nullable variant writes the format's null marker when the quality is null,
            // instead of calling the VideoQuality serializer.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                value.oldVideoQuality,
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                value.newVideoQuality,
            )
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoDownloadQualityChanged {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Here null is both the placeholder and a legal final value, which is why presence is
        // tracked separately in seenFields rather than by checking for null.
        var sourceQuality: VideoQuality? = null
        var targetQuality: VideoQuality? = null
        var seenFields: Int
        if (compositeDecoder.decodeSequentially()) {
            sourceQuality = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                null,
            )
            targetQuality = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                null,
            )
            seenFields = 3
        } else {
            seenFields = 0
            var decoding = true
            while (decoding) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // The current value is passed as the old value so that formats that merge
                        // can combine a repeated key; a decoded null still sets the bit.
                        sourceQuality = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(VideoQuality::class, null, emptyArray()),
                            sourceQuality,
                        )
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        targetQuality = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(VideoQuality::class, null, emptyArray()),
                            targetQuality,
                        )
                        // Setting bit 2 by OR keeps bit 1 if sourceQuality was already read.
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input with only targetQuality yields seenFields 2, 3 != 2, and the
        // exception lists sourceQuality as missing.
        if (3 != (seenFields and 3)) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // No non-null assertions are needed, because both qualities are passed on as nullable
        // values, positionally in descriptor order.
        return SourceEvent.VideoDownloadQualityChanged(sourceQuality, targetQuality)
    }
}
