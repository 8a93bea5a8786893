/*
 * Serializes GeobFrame in one direction only. It copies the frame's six properties into a
 * GeobFrameSurrogate and delegates to that type's serializer, so the output has the surrogate's
 * shape. deserialize always throws NotImplementedError.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.GeobFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object GeobFrameSerializer : KSerializer<GeobFrame> {

    /**
     * Reusing the surrogate's descriptor keeps the declared schema equal to what encodeGeobFrame
     * writes.
     */
    override val descriptor: SerialDescriptor = GeobFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing = throw NotImplementedError("Deserializing GeobFrame not implemented")

    override fun serialize(encoder: Encoder, value: GeobFrame) {
        encodeGeobFrame(encoder, value)
    }

    fun encodeGeobFrame(encoder: Encoder, value: GeobFrame) {
        val surrogate = GeobFrameSurrogate(
            mimeType = value.mimeType,
            filename = value.filename,
            description = value.description,
            data = value.data,
            id = value.id,
            type = value.type
        )
        // Delegating through encodeSerializableValue lets the surrogate's serializer decide the
        // field layout.
        encoder.encodeSerializableValue(GeobFrameSurrogate.serializer(), surrogate)
    }
}
