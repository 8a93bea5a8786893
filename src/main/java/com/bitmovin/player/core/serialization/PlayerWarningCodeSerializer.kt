/*
 * Writes a PlayerWarningCode as a plain integer taken from its value property, under an INT
 * primitive descriptor named PlayerWarningCode, so a warning code appears as a single number
 * inside the enclosing structure.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.PlayerWarningCode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlayerWarningCodeSerializer : KSerializer<PlayerWarningCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PlayerWarningCode", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder): PlayerWarningCode {
        throw NotImplementedError("Deserialization of PlayerWarningCode not implemented")
    }

    /**
     * PlayerWarningSerializer delegates the code element of a warning to this method.
     */
    override fun serialize(encoder: Encoder, value: PlayerWarningCode) {
        encoder.encodeInt(value.value)
    }
}
