/*
 * Serializes a CommentFrame by copying its language, description, text, id and type into a
 * CommentFrameSurrogate and encoding that with the surrogate's serializer, so the output shape and
 * descriptor are the surrogate's. Deserializing always throws NotImplementedError, making this
 * serializer write-only.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.CommentFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommentFrameSerializer : KSerializer<CommentFrame> {
    override val descriptor: SerialDescriptor = CommentFrameSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CommentFrame) {
        val surrogate = CommentFrameSurrogate(value.language, value.description, value.text, value.id, value.type)

        encoder.encodeSerializableValue(CommentFrameSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing CommentFrame not implemented")
    }
}
