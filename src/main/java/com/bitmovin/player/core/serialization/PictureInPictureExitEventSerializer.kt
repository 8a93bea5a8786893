/*
 * Converts PlayerEvent.PictureInPictureExit to and from any kotlinx.serialization format as a
 * structure with no elements. The event carries no data, so encoding writes only an empty
 * structure, and decoding checks that nothing else appears before recreating the event.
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
object PictureInPictureExitEventSerializer : KSerializer<PlayerEvent.PictureInPictureExit> {
    /**
     * With zero elements, decodeElementIndex can only yield DECODE_DONE or an unknown index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit", null, 0)

    override fun serialize(encoder: Encoder, value: PlayerEvent.PictureInPictureExit) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.PictureInPictureExit {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // A sequential decoder goes straight to endStructure because there are no elements to read
        // in order.
        if (!input.decodeSequentially()) {
            // The event has no elements, so any index other than DECODE_DONE is unknown
            val index: Int = input.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A new instance is returned on each call, as there is no decoded state to pass in.
        return PlayerEvent.PictureInPictureExit()
    }
}
