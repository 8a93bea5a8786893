/*
 * Serializes PlayerEvent.StallEnded as a structure with no fields, so only the descriptor's serial
 * name identifies it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal typealias StallEnded = PlayerEvent.StallEnded

internal object StallEndedSerializer : KSerializer<StallEnded> {
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.StallEnded")

    override fun deserialize(decoder: Decoder): StallEnded =
            decoder.decodeStructure(descriptor) {
                // Only one index is read. An empty structure yields DECODE_DONE and a new
                // StallEnded, while any field in the input throws UnknownFieldException, because
                // the descriptor declares no elements.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> StallEnded()
                    else -> throw UnknownFieldException(index)
                }
            }

    override fun serialize(encoder: Encoder, value: StallEnded) {
        // The empty block still opens and closes the structure, so JSON output, for example, is
        // {}.
        encoder.encodeStructure(descriptor) {}
    }
}
