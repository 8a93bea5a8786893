/*
 * Serializes a DefaultOverlayAd by copying its width, height, linearity, id, URLs and data into a
 * DefaultOverlayAdSurrogate and encoding that instead. The descriptor is borrowed from the
 * surrogate serializer so that it matches the emitted structure.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.advertising.DefaultOverlayAd
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultOverlayAdSerializer : KSerializer<DefaultOverlayAd> {
    override fun serialize(encoder: Encoder, value: DefaultOverlayAd) {
        encodeOverlayAd(encoder, value)
    }

    fun encodeOverlayAd(encoder: Encoder, value: DefaultOverlayAd) {
        // The arguments are positional, so their order must match the surrogate constructor.
        // Otherwise, values of matching type could end up under the wrong keys.
        val surrogate = DefaultOverlayAdSurrogate(
            value.width,
            value.height,
            value.isLinear,
            value.id,
            value.mediaFileUrl,
            value.clickThroughUrl,
            value.data,
        )
        encoder.encodeSerializableValue(DefaultOverlayAdSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing =
        throw NotImplementedError("Deserializing DefaultOverlayAd not implemented")

    override val descriptor: SerialDescriptor = DefaultOverlayAdSurrogate.serializer().descriptor
}
