/*
 * Encodes a SourceWarningCode as a bare integer, its value property. The primitive INT descriptor
 * matches this, so a format such as JSON emits just the number rather than a nested object. The
 * serial name "SourceWarningCode" identifies the descriptor.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.SourceWarningCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SourceWarningCodeSerializer : KSerializer<SourceWarningCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SourceWarningCode", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: SourceWarningCode) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(
        decoder: Decoder,
    ): Nothing = throw NotImplementedError("Deserialization of SourceWarningCode not implemented")
}
