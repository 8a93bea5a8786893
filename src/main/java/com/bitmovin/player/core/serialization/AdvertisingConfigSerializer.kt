/*
 * Encodes an AdvertisingConfig by copying its schedule, wrapped in ScheduleSurrogate, and its
 * imaUiElements list into an AdvertisingConfigSurrogate. That object is then written with the
 * surrogate's own serializer, so the output has the surrogate's shape. Decoding always throws.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdvertisingConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdvertisingConfigSerializer : KSerializer<AdvertisingConfig> {
    /**
     * Reusing the surrogate's descriptor keeps the declared schema the same as what
     * encodeAdvertisingConfig writes.
     */
    override val descriptor: SerialDescriptor = AdvertisingConfigSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: AdvertisingConfig) = encodeAdvertisingConfig(encoder, value)

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing AdvertisingConfig not implemented")
    }

    private fun encodeAdvertisingConfig(encoder: Encoder, value: AdvertisingConfig) {
        encoder.encodeSerializableValue(
            AdvertisingConfigSurrogate.serializer(),
            AdvertisingConfigSurrogate(
                schedule = ScheduleSurrogate(value.schedule),
                imaUiElements = value.imaUiElements,
            ),
        )
    }
}
