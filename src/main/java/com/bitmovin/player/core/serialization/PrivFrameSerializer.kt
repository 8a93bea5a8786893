package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.PrivFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PrivFrameSerializer : KSerializer<PrivFrame> {

    /**
     * The descriptor comes from the surrogate so that it describes exactly what serialize emits.
     */
    override val descriptor: SerialDescriptor = PrivFrameSurrogate.serializer().descriptor

    /**
     * Decoding a PrivFrame always throws; only the serialize direction is usable.
     */
    override fun deserialize(decoder: Decoder) = throw NotImplementedError("Deserializing PrivFrame not implemented")

    override fun serialize(encoder: Encoder, value: PrivFrame) {
        // Positional arguments must stay in the surrogate's constructor order.
        val surrogate = PrivFrameSurrogate(
            value.owner,
            value.privateData,
            value.id,
            value.type,
        )
        encoder.encodeSerializableValue(
            PrivFrameSurrogate.serializer(),
            surrogate,
        )
    }
}
