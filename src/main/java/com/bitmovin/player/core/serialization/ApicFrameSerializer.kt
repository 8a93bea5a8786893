/*
 * Encodes an ID3 picture frame by copying its fields into a surrogate and writing that instead.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.ApicFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ApicFrameSerializer : KSerializer<ApicFrame> {
    /**
     * Reusing the surrogate's descriptor keeps the declared shape equal to what serialize writes.
     */
    override val descriptor = ApicFrameSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ApicFrame) {
        // Arguments to the surrogate are positional, so they must stay in the order of its
        // constructor parameters.
        encoder.encodeSerializableValue(
            ApicFrameSurrogate.serializer(),
            ApicFrameSurrogate(
                value.mimeType,
                value.description,
                value.pictureType,
                value.pictureData,
                value.id,
                value.type,
            ),
        )
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ApicFrame not implemented")
    }
}
