/*
 * Writes an OfflineErrorCode as a bare Int, taken from its value property, so formats emit a
 * number rather than an object. Decoding always throws NotImplementedError.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.OfflineErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineErrorCodeSerializer : KSerializer<OfflineErrorCode> {
    /**
     * The INT kind must match the encodeInt call below, because formats choose their number
     * handling from this descriptor.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OfflineErrorCode", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: OfflineErrorCode) {
        encodeErrorCode(encoder, value)
    }

    private fun encodeErrorCode(encoder: Encoder, value: OfflineErrorCode) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of OfflineErrorCode not implemented")
    }
}
