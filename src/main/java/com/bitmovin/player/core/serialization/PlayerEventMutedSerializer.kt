/*
 * Serializes PlayerEvent.Muted as an empty structure whose serial name is the class's canonical
 * name. Decoding reads no elements, returns a new Muted and throws on any element in the input.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object PlayerEventMutedSerializer : KSerializer<PlayerEvent.Muted> {
    override val descriptor = buildClassSerialDescriptor(PlayerEvent.Muted::class.java.canonicalName!!)

    override fun deserialize(decoder: Decoder): PlayerEvent.Muted {
        return decoder.decodeStructure(descriptor) {
            // Outside sequential mode one index is read, and because the descriptor has no
            // elements, anything other than DECODE_DONE is an unknown field.
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    throw SerializationException("An unknown field for index $index")
                }
            }
            PlayerEvent.Muted()
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Muted) {
        encoder.encodeStructure(descriptor) { /* No properties to encode */ }
    }
}
