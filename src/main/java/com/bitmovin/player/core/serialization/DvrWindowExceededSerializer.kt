/*
 * Encodes the DVR-window-exceeded event as a structure with no elements and decodes it back into a
 * fresh event, rejecting any element present in the input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DvrWindowExceededSerializer : KSerializer<PlayerEvent.DvrWindowExceeded> {

    /**
     * Zero elements and no child serializers; the serial name alone identifies the event.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.DvrWindowExceeded",
        null,
        0
    )

    override fun serialize(encoder: Encoder, value: PlayerEvent.DvrWindowExceeded) {
        // Opening and closing an empty structure still makes the format emit an empty container.
        with(encoder.beginStructure(descriptor)) {
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.DvrWindowExceeded {
        with(decoder.beginStructure(descriptor)) {
            if (!decodeSequentially()) {
                // One index is enough: with no elements, the first answer must be DECODE_DONE, and
                // anything else is an unknown field.
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return PlayerEvent.DvrWindowExceeded()
    }
}
