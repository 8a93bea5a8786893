/*
 * Serializes the player's Active event as a structure with no elements, and decoding builds a
 * fresh PlayerEvent.Active, so only the enclosing structure and its serial name carry information.
 * The file-level suppressions and opt-in give access to the internal
 * PluginGeneratedSerialDescriptor that backs the descriptor.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ActiveSerializer : KSerializer<PlayerEvent.Active> {

    override fun deserialize(decoder: Decoder): PlayerEvent.Active {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In indexed mode the decoder is asked once for an element index. The descriptor declares
        // zero elements, so anything other than DECODE_DONE is an unexpected field and raises
        // UnknownFieldException.
        if (!compositeDecoder.decodeSequentially()) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return PlayerEvent.Active()
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Active", null, 0)

    override fun serialize(encoder: Encoder, value: PlayerEvent.Active) = encoder.encodeStructure(descriptor) {
        // we do not have any property to serialize because Active is flagged event with no custom data
    }
}
