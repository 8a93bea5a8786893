/*
 * Serializes an IMA ad break config by copying six of its properties into a generated surrogate
 * and encoding that surrogate.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.ima.ImaAdBreakConfigImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [ImaAdBreakConfigImpl] through [ImaAdBreakConfigSurrogate]; deserialization is not supported.
 */
internal object DefaultImaAdBreakConfigSerializer : KSerializer<ImaAdBreakConfigImpl> {

    /**
     * The descriptor is borrowed from the surrogate, so the shape it reports matches what
     * serialize writes.
     */
    override val descriptor: SerialDescriptor = ImaAdBreakConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ImaAdBreakConfigImpl {
        // This throws an Error, not a SerializationException, so a caller that catches only
        // serialization exceptions does not catch it.
        throw NotImplementedError("Deserializing DefaultImaAdBreakConfig is not implemented")
    }

    override fun serialize(encoder: Encoder, value: ImaAdBreakConfigImpl) {
        val surrogate = ImaAdBreakConfigSurrogate(
            replaceContentDuration = value.replaceContentDuration,
            id = value.id,
            fallbackTags = value.fallbackTags,
            position = value.position,
            skippableAfter = value.skippableAfter,
            tag = value.tag,
        )

        // The surrogate's own generated serializer does the actual encoding, element by element.
        encoder.encodeSerializableValue(ImaAdBreakConfigSurrogate.serializer(), surrogate)
    }
}
