/*
 * Converts SourceEvent.VideoQualityAdded to and from a structure with one required element,
 * videoQuality. Both directions delegate the VideoQuality itself to a contextual serializer, so
 * the serializers module in use decides its encoding. Decoding fails if the element is absent.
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
object VideoQualityAddedSerializer : KSerializer<SourceEvent.VideoQualityAdded> {
    /**
     * With a null fallback, a VideoQuality serializer must be registered contextually in the
     * serializers module; otherwise encoding or decoding throws SerializationException.
     */
    private val videoQualitySerializer = ContextualSerializer(VideoQuality::class, null, emptyArray())

    /**
     * The element's descriptor is the contextual one, so the schema does not describe
     * VideoQuality's own fields.
     */
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded") {
        element("videoQuality", videoQualitySerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityAdded) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, videoQualitySerializer, value.videoQuality)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityAdded {
        var videoQuality: VideoQuality? = null
        // Set to 1 once videoQuality has been read; there is only one element, so one bit is
        // enough.
        var seenFields = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                videoQuality = decodeSerializableElement(descriptor, 0, videoQualitySerializer)
                seenFields = 1
            } else {
                decodeLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The previous value is passed so that a repeated element can be
                            // merged or replaced by the decoder.
                            videoQuality = decodeSerializableElement(descriptor, 0, videoQualitySerializer, videoQuality)
                            seenFields = 1
                        }
                        CompositeDecoder.DECODE_DONE -> break@decodeLoop

                        else -> throw SerializationException("Unknown index: $index")
                    }
                }
            }
        }
        // Input such as an empty object leaves seenFields at 0 and throws MissingFieldException
        // here. Otherwise videoQuality holds a decoded non-null value, which is why the assertion
        // below cannot fail.
        if (seenFields != 1) {
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        return SourceEvent.VideoQualityAdded(
            videoQuality = videoQuality!!,
        )
    }
}
