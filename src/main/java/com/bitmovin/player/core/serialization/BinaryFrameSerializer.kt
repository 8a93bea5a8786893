/*
 * Writes a BinaryFrame by copying its data, id and type into a BinaryFrameSurrogate and handing
 * that to the surrogate's generated serializer. The surrogate's descriptor is reused, so the
 * reported schema matches what is written. Decoding is not supported.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.BinaryFrame

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object BinaryFrameSerializer: KSerializer<BinaryFrame> {

    /**
     * Must describe the same structure that serialize writes, which is why it is taken from the
     * surrogate instead of being built here.
     */
    override val descriptor: SerialDescriptor =
        BinaryFrameSurrogate.serializer().descriptor

    /**
     * The Nothing return type marks this as never returning normally: every decode attempt throws.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing of BinaryFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: BinaryFrame) {
        val surrogate = BinaryFrameSurrogate(value.data, value.id, value.type)
        encoder.encodeSerializableValue(BinaryFrameSurrogate.serializer(), surrogate)
    }

}
