/*
 * Serializes EventMessage by copying its scheme URI, value, duration, id, message data and type
 * into an EventMessageSurrogate, then encoding that with the surrogate's serializer. It exposes
 * the surrogate's descriptor so the format sees the same shape. Deserialization throws
 * NotImplementedError.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.emsg.EventMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventMessageSerializer : KSerializer<EventMessage> {

    override val descriptor: SerialDescriptor = EventMessageSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder) = throw NotImplementedError("Deserializing EventMessage not implemented")

    override fun serialize(encoder: Encoder, value: EventMessage) {
        val surrogate = EventMessageSurrogate(
            value.schemeIdUri,
            value.value,
            value.durationMs,
            value.id,
            value.messageData,
            value.type,
        )
        encoder.encodeSerializableValue(
            EventMessageSurrogate.serializer(),
            surrogate,
        )
    }
}
