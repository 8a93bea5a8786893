/*
 * Encodes a PlayerEvent.VideoSizeChanged as a structure of three required elements: width and
 * height as ints at indices 0 and 1, and aspectRatio as a float at index 2. The aspect ratio is
 * written as stored and read back as given; the code never derives it from width and height.
 * Decoding takes either the sequential path or an index-driven loop, sets one mask bit per element
 * read, and throws a missing-field exception unless all three bits are set. Indices outside 0 to 2
 * raise UnknownFieldException.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VideoSizeChangedSerializer : KSerializer<PlayerEvent.VideoSizeChanged> {
    /**
     * The declared count of 3 matches the three addElement calls, whose order fixes the indices 0,
     * 1 and 2.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.VideoSizeChanged",
        null,
        3,
    ).apply {
        addElement("width", false)
        addElement("height", false)
        addElement("aspectRatio", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VideoSizeChanged) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.width)
            encodeIntElement(descriptor, 1, value.height)
            // aspectRatio is encoded independently of width and height, so a decoded value need
            // not equal width divided by height.
            encodeFloatElement(descriptor, 2, value.aspectRatio)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VideoSizeChanged {
        // Zero defaults are placeholders; absent elements fail the mask check instead of producing
        // a zero-sized event.
        var width = 0
        var height = 0
        var aspectRatio = 0f
        // One bit per element index that has been read
        var seenMask = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                width = decodeIntElement(descriptor, 0)
                height = decodeIntElement(descriptor, 1)
                aspectRatio = decodeFloatElement(descriptor, 2)
                // 7 is binary 111, one bit for each of the three elements read in order.
                seenMask = 7
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            width = decodeIntElement(descriptor, 0)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            height = decodeIntElement(descriptor, 1)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            aspectRatio = decodeFloatElement(descriptor, 2)
                            seenMask = seenMask or 4
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Example: input with width and aspectRatio but no height gives seenMask 5, and 5 and 7 is
        // 5, not 7, so this throws and names height.
        if (7 != (seenMask and 7)) {
            throwMissingFieldException(seenMask, 7, descriptor)
        }
        // The constructor takes width, height and aspectRatio by position, matching element
        // indices 0, 1 and 2.
        return PlayerEvent.VideoSizeChanged(width, height, aspectRatio)
    }
}
