/*
 * Writes a VttPosition as a bare float for a PositionValue and as the string "auto" for any other
 * variant, and always throws on deserialization.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.media.subtitle.vtt.VttPosition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VttPositionSerializer : KSerializer<com.bitmovin.player.media.subtitle.vtt.VttPosition> {
    /**
     * Reuses the descriptor of VttPosition's own serializer, while serialize writes a primitive
     * float or string.
     */
    override val descriptor: SerialDescriptor = VttPosition.serializer().descriptor
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing VttPosition not implemented")
    }

    override fun serialize(encoder: Encoder, value: VttPosition) {
        when (value) {
            is VttPosition.PositionValue -> encoder.encodeFloat(value.number)
            else -> encoder.encodeString(CUSTOM_STRING)
        }
    }

    private const val CUSTOM_STRING = "auto"
}
