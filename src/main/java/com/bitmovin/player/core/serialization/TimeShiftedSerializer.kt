/*
 * Converts PlayerEvent.TimeShifted, which carries no data, to and from an empty structure.
 * deserialize accepts only a structure without elements and always returns a new event. serialize
 * opens and closes the structure with nothing between.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TimeShiftedSerializer : KSerializer<PlayerEvent.TimeShifted> {

    /**
     * The descriptor has zero elements, so no element index is valid.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.TimeShifted",
        null,
        0,
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeShifted {
        val composite = decoder.beginStructure(descriptor)
        // Sequential formats have nothing to read. Otherwise, any index reported that is not
        // DECODE_DONE raises UnknownFieldException.
        if (!composite.decodeSequentially()) {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return PlayerEvent.TimeShifted()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeShifted) {
        // It still opens and closes a structure, so a format such as Json writes an empty object
        // {} rather than nothing.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
