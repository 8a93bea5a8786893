/*
 * Encodes and decodes PlayerEvent.CastPlaybackFinished as an empty structure with no elements
 * under its own serial name. Decoding opens the structure, rejects every element index except the
 * end marker with UnknownFieldException, closes it and returns a new event. Nothing in the value
 * is carried through a round trip. Encoding only opens and closes the structure.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CastPlaybackFinishedSerializer : KSerializer<PlayerEvent.CastPlaybackFinished> {

    /**
     * An element count of 0 means every index the decoder reports is unknown.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastPlaybackFinished",
        null,
        0,
    ).apply {
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPlaybackFinished {
        val localDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(localDescriptor)
        var index: Int
        // Sequential mode has no elements to read, so decoding moves straight to endStructure.
        if (compositeDecoder.decodeSequentially()) {
        } else {
            index = 0
            loop@ while (index != -1) {
                // The loop ends only on -1, the end of the structure; any other index throws
                // before the event is built.
                index = compositeDecoder.decodeElementIndex(localDescriptor)
                when (index) {
                    -1 -> index = -1
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(localDescriptor)
        // The event carries no decoded data, so a fresh instance stands for whatever was read.
        return PlayerEvent.CastPlaybackFinished()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPlaybackFinished) =
            encodeCastPlaybackFinished(encoder, value)

    fun encodeCastPlaybackFinished(encoder: Encoder, value: PlayerEvent.CastPlaybackFinished) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Nothing is written between begin and end, so a format that writes objects emits an empty
        // one.
        compositeEncoder.endStructure(descriptor)
    }
}
