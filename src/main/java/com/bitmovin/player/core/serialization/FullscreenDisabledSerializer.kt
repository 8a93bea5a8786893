/*
 * Maps PlayerEvent.FullscreenDisabled to and from a structure with no elements. serialize emits
 * only the opening and closing of that structure. deserialize refuses any element the decoder
 * reports and then builds a fresh event, since nothing is read to pass to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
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

@OptIn(InternalSerializationApi::class)
internal object FullscreenDisabledSerializer : KSerializer<PlayerEvent.FullscreenDisabled> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.FullscreenDisabled", null, 0)

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenDisabled) {
        // encodeStructure still writes the begin and end markers, so the value appears as an empty
        // structure.
        encoder.encodeStructure(descriptor) { /* empty */ }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenDisabled {
        decoder.decodeStructure(descriptor) {
            // With no elements declared, the only acceptable first index is DECODE_DONE. Any other
            // index throws UnknownFieldException. In fixed-order mode nothing is read.
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    throw UnknownFieldException(index)
                }
            }
        }
        return PlayerEvent.FullscreenDisabled()
    }
}
