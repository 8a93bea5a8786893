/*
 * Serializes the stall-started event as a structure with no fields, and on decoding accepts only
 * such an empty structure. Nothing from the event is written, and decoding always builds a new
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object StallStartedSerializer : KSerializer<PlayerEvent.StallStarted> {
    /**
     * The descriptor has no elements, so every index the decoder reports is unknown.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.StallStarted")

    override fun serialize(encoder: Encoder, value: PlayerEvent.StallStarted) {
        // The empty block still opens and closes the structure, so a format such as JSON writes an
        // empty object.
        encoder.encodeStructure(descriptor) {}
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.StallStarted = decoder.decodeStructure(descriptor) {
        // Sequential mode has nothing to read. Otherwise the loop ends only on DECODE_DONE, and
        // any field in the input throws UnknownFieldException.
        if (!decodeSequentially()) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // No data is carried over, so the result depends only on the input being an empty
        // structure.
        PlayerEvent.StallStarted()
    }
}
