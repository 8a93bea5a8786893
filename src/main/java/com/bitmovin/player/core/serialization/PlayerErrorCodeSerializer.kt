/*
 * Writes a PlayerErrorCode as the bare integer in its value property, under a primitive INT
 * descriptor, so formats such as JSON emit a number rather than an object. Decoding is not
 * supported and always throws.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.PlayerErrorCode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlayerErrorCodeSerializer : KSerializer<PlayerErrorCode> {
    /**
     * The serial name "PlayerErrorCode" must be unique among the primitive descriptors registered
     * in the same module.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PlayerErrorCode", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of PlayerErrorCode not implemented")
    }

    override fun serialize(encoder: Encoder, value: PlayerErrorCode) {
        encoder.encodeInt(value.value)
    }
}
