/*
 * Converts PlayerEvent.Destroy to and from any kotlinx.serialization format as a structure with
 * zero elements. Only the start and end of a structure are written and read, and decoding rejects
 * any element that appears inside it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DestroyEventSerializer : KSerializer<PlayerEvent.Destroy> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Destroy", null, 0)

    /**
     * Nothing from value is written, so a format such as JSON produces an empty object.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.Destroy) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Destroy {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // A sequential decoder has nothing to read for zero elements, so only the indexed path
        // asks for an index.
        if (!input.decodeSequentially()) {
            // The event has no elements, so any index other than DECODE_DONE is unknown
            val index: Int = input.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A fresh event is built on each call because the input carries no fields.
        return PlayerEvent.Destroy()
    }
}
