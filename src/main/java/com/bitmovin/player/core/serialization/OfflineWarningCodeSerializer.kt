/*
 * Writes an OfflineWarningCode as the bare Int held in its value property, so formats emit a plain
 * number rather than an object.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.OfflineWarningCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineWarningCodeSerializer : KSerializer<OfflineWarningCode> {
    override fun serialize(encoder: Encoder, value: OfflineWarningCode) {
        encodeOfflineWarningCode(encoder, value)
    }

    fun encodeOfflineWarningCode(encoder: Encoder, value: OfflineWarningCode) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of OfflineWarningCode not implemented")
    }

    /**
     * The INT primitive kind tells formats and schema tools to expect a single integer, which
     * matches the encodeInt call in the encoder above.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OfflineWarningCode", PrimitiveKind.INT)
}
