/*
 * Encodes a SourceErrorCode as the bare Int held in its value property, under a primitive INT
 * descriptor. Formats such as JSON therefore see a number rather than an object. Decoding always
 * throws.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.SourceErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SourceErrorCodeSerializer : KSerializer<SourceErrorCode> {
    /**
     * The declared PrimitiveKind.INT must agree with the single encodeInt call in
     * encodeSourceErrorCode.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "SourceErrorCode", kind = PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: SourceErrorCode) = encodeSourceErrorCode(encoder, value)

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of SourceErrorCode not implemented")
    }

    private fun encodeSourceErrorCode(encoder: Encoder, value: SourceErrorCode) {
        encoder.encodeInt(value.value)
    }
}
