/*
 * Encodes a DefaultAdConfig by copying its replaceContentDuration into a DefaultAdConfigSurrogate
 * and delegating to that surrogate's generated serializer. The descriptor is taken from the same
 * serializer, so the declared shape matches what serialize writes.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.advertising.DefaultAdConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultAdConfigSerializer : KSerializer<DefaultAdConfig> {
    override val descriptor: SerialDescriptor = DefaultAdConfigSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: DefaultAdConfig) {
        encoder.encodeSerializableValue(
            DefaultAdConfigSurrogate.serializer(),
            DefaultAdConfigSurrogate(value.replaceContentDuration),
        )
    }

    override fun deserialize(decoder: Decoder): DefaultAdConfig =
        throw NotImplementedError("Deserializing DefaultAdConfig is not implemented")
}
