/*
 * Serializes PlayerEvent.CastTimeUpdated as an empty structure, because the event carries no
 * fields, and decoding returns a new instance. The descriptor class and the generated-serializer
 * style used here are internal to kotlinx.serialization, so the file suppresses visibility errors
 * and opts into the internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object CastTimeUpdatedSerializer : KSerializer<PlayerEvent.CastTimeUpdated> {
    /**
     * A null generated serializer and zero elements give a descriptor with no fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastTimeUpdated",
        null,
        0
    )

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastTimeUpdated) {
        encoder.encodeStructure(descriptor) { }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastTimeUpdated =
        decoder.decodeStructure(descriptor) {
            // In sequential mode there is nothing to read. Otherwise the loop only ends on
            // DECODE_DONE, and any reported index is rejected because the descriptor declares
            // none.
            if (!decodeSequentially()) {
                while(true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            PlayerEvent.CastTimeUpdated()
        }
}
