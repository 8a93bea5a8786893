/*
 * Encodes a Metadata by copying its entries, indices 0 until length(), into a list, pairing that
 * list with startTime in a MetadataSurrogate, and writing the result through the surrogate's
 * generated serializer. This object also exposes that serializer's descriptor.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MetadataSerializer : KSerializer<Metadata> {
    override val descriptor: SerialDescriptor = MetadataSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Metadata) {
        encoder.encodeSerializableValue(
            MetadataSurrogate.serializer(),
            MetadataSurrogate(List(value.length()) { value.get(it)!! }, value.startTime),
        )
    }

    override fun deserialize(decoder: Decoder): Nothing =
        throw NotImplementedError("Deserializing Metadata not implemented")
}
