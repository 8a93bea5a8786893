/*
 * Reads and writes PlayerEvent.PlaybackFinished as a structure with no elements. Writing opens and
 * closes an empty structure. Reading accepts only an empty structure and returns a new instance.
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PlaybackFinishedSerializer : KSerializer<PlayerEvent.PlaybackFinished> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished",
        null,
        0,
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaybackFinished {
        decoder.decodeStructure(descriptor) {
            // In non-sequential mode the first index read must be DECODE_DONE, and any element
            // index fails with UnknownFieldException.
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    throw UnknownFieldException(index)
                }
            }
        }

        return PlayerEvent.PlaybackFinished()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaybackFinished) {
        // For JSON this produces an empty object, {}.
        encoder.encodeStructure(descriptor) {}
    }
}
