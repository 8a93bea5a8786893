/*
 * Encodes PlayerEvent.FullscreenEnter as a structure with no elements and decodes it back into a
 * fresh instance. serialize passes through to encodeValue, which writes only the opening and
 * closing of the structure. deserialize drains the structure and fails if the format presents any
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FullscreenEnterSerializer : KSerializer<PlayerEvent.FullscreenEnter> {

    /**
     * Zero declared elements: the event carries nothing that is written out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.FullscreenEnter", null, 0)

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenEnter) {
        encodeValue(encoder, value)
    }

    fun encodeValue(encoder: Encoder, value: PlayerEvent.FullscreenEnter) {
        with(encoder.beginStructure(descriptor)) {
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenEnter {
        with(decoder.beginStructure(descriptor)) {
            // The loop ends only on DECODE_DONE. Any index the decoder yields throws
            // UnknownFieldException, because this descriptor defines none.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // endStructure must follow the element loop so the decoder leaves the structure
            // properly before the event is built.
            endStructure(descriptor)

            return PlayerEvent.FullscreenEnter()
        }
    }
}
