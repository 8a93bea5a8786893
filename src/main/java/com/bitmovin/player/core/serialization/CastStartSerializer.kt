/*
 * Serializes the cast-start event, which carries no data, as a structure with zero elements.
 * serialize opens and closes an empty structure. deserialize consumes the structure and rejects
 * any element it finds. It then returns a new event, built only after the structure has been fully
 * read.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CastStartSerializer : KSerializer<PlayerEvent.CastStart> {
    /**
     * Zero elements means any index the decoder returns other than DECODE_DONE is unexpected.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastStart",
        null,
        0,
    )

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastStart) {
        // The empty block still emits the structure's start and end, which gives {} in Json.
        encoder.encodeStructure(descriptor) { }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastStart {
        return decoder.decodeStructure(descriptor) {
            // A sequential decoder has nothing to read for zero elements, so the index loop runs
            // only in the non-sequential mode.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // decodeStructure returns this block's last value after ending the structure, so the
            // event is the function's result.
            PlayerEvent.CastStart()
        }
    }
}
