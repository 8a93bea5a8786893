package com.bitmovin.player.core.serialization

import com.bitmovin.player.media.subtitle.vtt.VttLine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VttLineSerializer : KSerializer<VttLine> {
    override val descriptor: SerialDescriptor = VttLine.serializer().descriptor
    override fun serialize(encoder: Encoder, value: VttLine) {
        when (value) {
            is VttLine.LineValue -> {
                // A LineValue is written as a bare float, not as an object.
                encoder.encodeFloat(value.number)
            }

            else -> {
                // Any VttLine that is not a LineValue is written as the keyword "auto".
                encoder.encodeString("auto")
            }
        }
    }

    /**
     * Every call throws, so this serializer can only encode.
     */
    override fun deserialize(decoder: Decoder): Nothing =
        throw NotImplementedError("Deserializing VttLine not implemented")
}
