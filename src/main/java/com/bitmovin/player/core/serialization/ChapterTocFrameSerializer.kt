/*
 * Writes a ChapterTocFrame by copying its fields, including every sub-frame, into a
 * ChapterTocFrameSurrogate and encoding that with the surrogate's generated serializer, whose
 * descriptor it also reports. Decoding is not supported.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChapterTocFrameSerializer : KSerializer<ChapterTocFrame> {

    private val surrogateSerializer = ChapterTocFrameSurrogate.serializer()
    override val descriptor = surrogateSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ChapterTocFrame) {
        // Sub-frames are gathered for indices 0 until subFrameCount; if getSubFrame returns null
        // for any of them, the non-null assertion throws before anything is encoded.
        encoder.encodeSerializableValue(
            surrogateSerializer,
            ChapterTocFrameSurrogate(
                value.elementId,
                value.isRoot,
                value.isOrdered,
                value.children,
                Array(value.subFrameCount) { index -> value.getSubFrame(index)!! },
                value.subFrameCount,
                value.id,
                value.type,
            ),
        )
    }

    /**
     * The return type Nothing means every decode attempt ends in NotImplementedError.
     */
    override fun deserialize(decoder: Decoder): Nothing = throw NotImplementedError("Deserializing ChapterTocFrame not implemented")
}
