/*
 * Writes a UrlLinkFrame by copying its description, url, id and type into a UrlLinkFrameSurrogate
 * and encoding that with the surrogate's generated serializer, whose descriptor is also reported
 * here so the declared and written shapes match.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Used to serialize [UrlLinkFrame] instances through a [UrlLinkFrameSurrogate].
 */
internal object UrlLinkFrameSerializer : KSerializer<UrlLinkFrame> {

    override val descriptor: SerialDescriptor
        get() = UrlLinkFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing of UrlLinkFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: UrlLinkFrame) {
        // The arguments are positional, so their order must follow the surrogate constructor's
        // parameter order.
        val surrogate = UrlLinkFrameSurrogate(value.description, value.url, value.id, value.type)
        encoder.encodeSerializableValue(UrlLinkFrameSurrogate.serializer(), surrogate)
    }
}
