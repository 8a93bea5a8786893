/*
 * Encodes ChapterFrame values one way, by copying their fields into a ChapterFrameSurrogate and
 * writing it with the surrogate's serializer. The descriptor comes from that same serializer, so
 * the declared shape matches the written output.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.ChapterFrame
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object ChapterFrameSerializer : KSerializer<ChapterFrame> {
    override fun serialize(encoder: Encoder, value: ChapterFrame) =
        encodeValue(encoder, value)

    /**
     * Any attempt to decode a ChapterFrame fails here, so the type can only be written.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ChapterFrame not implemented")
    }

    /**
     * Borrowing the surrogate's descriptor keeps formats in step with the structure encodeValue
     * emits.
     */
    override val descriptor: SerialDescriptor = ChapterFrameSurrogate.serializer().descriptor

    private fun encodeValue(
        encoder: Encoder,
        value: ChapterFrame,
    ) {
        // Fields are copied one for one, with no conversion, so output mirrors the frame exactly.
        val surrogate = ChapterFrameSurrogate(
            chapterId = value.chapterId,
            startTimeMs = value.startTimeMs,
            endTimeMs = value.endTimeMs,
            startOffset = value.startOffset,
            endOffset = value.endOffset,
            subFrames = value.subFrames,
            subFrameCount = value.subFrameCount,
            id = value.id,
            type = value.type,
        )

        encoder.encodeSerializableValue(ChapterFrameSurrogate.serializer(), surrogate)
    }
}
