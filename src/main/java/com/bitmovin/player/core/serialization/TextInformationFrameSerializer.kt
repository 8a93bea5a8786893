/*
 * Writes a TextInformationFrame by copying its description, value, id and type into
 * TextInformationFrameSurrogate and encoding that. Reading is not supported and always throws
 * NotImplementedError.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TextInformationFrameSerializer : KSerializer<TextInformationFrame> {
    override val descriptor: SerialDescriptor = TextInformationFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing of TextInformationFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: TextInformationFrame) {
        // The arguments are passed by position, so their order must match the order of the
        // surrogate constructor's parameters.
        val surrogate = TextInformationFrameSurrogate(
            value.description,
            value.value,
            value.id,
            value.type,
        )

        encoder.encodeSerializableValue(TextInformationFrameSurrogate.serializer(), surrogate)
    }
}
