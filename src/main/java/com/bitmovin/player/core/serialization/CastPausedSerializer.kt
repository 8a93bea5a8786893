/*
 * Serializes PlayerEvent.CastPaused as an empty structure and rebuilds it with its no-argument
 * constructor, so no event data is carried across. serialize delegates to encodeValue, which only
 * opens and closes the structure, and deserialize consumes the structure while expecting no
 * elements inside it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object CastPausedSerializer : KSerializer<PlayerEvent.CastPaused> {

    /**
     * The descriptor declares zero elements, so the structure has no fields to write or read.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPaused", null, 0)

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPaused) {
        encodeValue(encoder, value)
    }

    fun encodeValue(encoder: Encoder, value: PlayerEvent.CastPaused) {
        with(encoder.beginStructure(descriptor)) {
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPaused {
        with(decoder.beginStructure(descriptor)) {
            // Outside sequential mode, the loop runs until the format reports DECODE_DONE. Any
            // element index it reports is rejected with UnknownFieldException, since no index is
            // valid here.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // The structure must be closed before returning so the decoder's position stays
            // consistent for whatever it reads next.
            endStructure(descriptor)

            return PlayerEvent.CastPaused()
        }
    }
}
