/*
 * Converts SourceEvent.VideoQualityChanged to and from a structure with two required elements. The
 * event's oldVideoQuality is written as sourceQuality and its newVideoQuality as targetQuality.
 * Both values go through the same contextual VideoQuality serializer. Decoding records each
 * element in a two-bit mask and rejects input that lacks either one before the event is built.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VideoQualityChangedSerializer : KSerializer<SourceEvent.VideoQualityChanged> {
    /**
     * There is no fallback, so the serializers module must register a contextual VideoQuality
     * serializer, or SerializationException is thrown.
     */
    private val videoQualitySerializer = ContextualSerializer(VideoQuality::class, null, emptyArray())

    /**
     * Index 0 is sourceQuality and index 1 is targetQuality; the bit values 1 and 2 used in
     * deserialize follow this order.
     */
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityChanged") {
        element("sourceQuality", videoQualitySerializer.descriptor)
        element("targetQuality", videoQualitySerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityChanged) {
        encoder.encodeStructure(descriptor) {
            // The old quality goes to index 0 and the new one to index 1; the constructor call at
            // the end of deserialize relies on the same order.
            encodeSerializableElement(descriptor, 0, videoQualitySerializer, value.oldVideoQuality)
            encodeSerializableElement(descriptor, 1, videoQualitySerializer, value.newVideoQuality)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityChanged {
        var sourceQuality: VideoQuality? = null
        var targetQuality: VideoQuality? = null
        // Bit n is set once element n has been read; both elements are required
        var seenFields = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                sourceQuality = decodeSerializableElement(
                    descriptor,
                    0,
                    videoQualitySerializer,
                )
                targetQuality = decodeSerializableElement(
                    descriptor,
                    1,
                    videoQualitySerializer,
                )
                // 3 sets both bits, since sequential decoding has read both elements.
                seenFields = 3
            } else {
                decodeLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            sourceQuality = decodeSerializableElement(
                                descriptor,
                                0,
                                videoQualitySerializer,
                                sourceQuality,
                            )
                            // Bit 1 marks sourceQuality as seen; repeated occurrences only set it
                            // again.
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            targetQuality = decodeSerializableElement(
                                descriptor,
                                1,
                                videoQualitySerializer,
                                targetQuality,
                            )
                            // Bit 2 marks targetQuality as seen.
                            seenFields = seenFields or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break@decodeLoop

                        else -> throw SerializationException("Unknown index: $index")
                    }
                }
            }
        }
        // If only targetQuality arrived, seenFields is 2, and 2 and 3 gives 2, which is not 3, so
        // the exception names sourceQuality as missing. Passing this check means both non-null
        // assertions below hold.
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Positional arguments: the first is the old quality (sourceQuality), the second the new
        // one (targetQuality), matching the element order serialize writes.
        return SourceEvent.VideoQualityChanged(
            sourceQuality!!,
            targetQuality!!,
        )
    }
}
