/*
 * Encodes SourceEvent.Unloaded as an empty structure and decodes it into a new instance created
 * without arguments, so no event data is carried. serialize forwards to encodeValue, which writes
 * just the structure's start and end. deserialize accepts only an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object SourceUnloadedSerializer : KSerializer<SourceEvent.Unloaded> {

    /**
     * The descriptor declares no elements, so nothing beyond the structure boundaries is written.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Unloaded", null, 0)

    override fun serialize(encoder: Encoder, value: SourceEvent.Unloaded) {
        encodeValue(encoder, value)
    }

    fun encodeValue(encoder: Encoder, value: SourceEvent.Unloaded) {
        with(encoder.beginStructure(descriptor)) {
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Unloaded {
        with(decoder.beginStructure(descriptor)) {
            // In the non-sequential path, the loop ends on DECODE_DONE. Any index the format
            // returns is unknown here and raises UnknownFieldException.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Closing the structure before constructing the event keeps the decoder positioned
            // correctly after this value.
            endStructure(descriptor)

            return SourceEvent.Unloaded()
        }
    }
}
