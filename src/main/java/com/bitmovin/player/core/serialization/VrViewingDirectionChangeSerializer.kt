/*
 * Serializer for PlayerEvent.VrViewingDirectionChange, which carries no data and is encoded as an
 * empty structure. Decoding accepts only an empty structure and then returns a fresh event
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
internal object VrViewingDirectionChangeSerializer : KSerializer<PlayerEvent.VrViewingDirectionChange> {

    /**
     * The descriptor declares no elements, so no element index is valid when decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChange") {}

    override fun deserialize(decoder: Decoder): PlayerEvent.VrViewingDirectionChange {
        decoder.decodeStructure(descriptor) {
            // Outside sequential mode the first index must already be DECODE_DONE; any field in
            // the input raises UnknownFieldException.
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    throw UnknownFieldException(index)
                }
            }
        }
        // The returned event does not depend on the input, since there are no fields to read.
        return PlayerEvent.VrViewingDirectionChange()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlayerEvent.VrViewingDirectionChange
    ) = encoder.encodeStructure(descriptor) {
        // Nothing to encode
    }
}
