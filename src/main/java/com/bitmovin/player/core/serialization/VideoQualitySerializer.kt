/*
 * Encodes a VideoQuality as a nine-element structure at indices 0 to 8: id, nullable label,
 * bitrate, average and peak bitrate, nullable codec, float frame rate, width and height. Decoding
 * takes either the sequential path or an index-driven loop, setting bit n of a mask when element n
 * is read. All nine elements are required, including the nullable ones: a null label or codec must
 * still be present explicitly, or the final mask check throws. The decoded values go to the
 * VideoQuality constructor by position, so descriptor order, locals and constructor parameter
 * order must line up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VideoQualitySerializer : KSerializer<VideoQuality> {
    /**
     * The declared count of 9 must equal the number of addElement calls below, and their order
     * gives the indices used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.media.video.quality.VideoQuality",
        null,
        9,
    ).apply {
        // false on every element makes each one required, so a missing one fails decoding.
        addElement("id", false)
        addElement("label", false)
        addElement("bitrate", false)
        addElement("averageBitrate", false)
        addElement("peakBitrate", false)
        addElement("codec", false)
        addElement("frameRate", false)
        addElement("width", false)
        addElement("height", false)
    }

    override fun serialize(encoder: Encoder, value: VideoQuality) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            // Nullable strings go through the nullable element path, which lets the format write
            // an explicit null for a null label.
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
            encodeIntElement(descriptor, 2, value.bitrate)
            encodeIntElement(descriptor, 3, value.averageBitrate)
            encodeIntElement(descriptor, 4, value.peakBitrate)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.codec)
            encodeFloatElement(descriptor, 6, value.frameRate)
            encodeIntElement(descriptor, 7, value.width)
            encodeIntElement(descriptor, 8, value.height)
        }
    }

    override fun deserialize(decoder: Decoder): VideoQuality {
        // Placeholder defaults; none of them reaches the constructor unread, because any element
        // left unread fails the mask check.
        var id = ""
        var label: String? = null
        var bitrate = 0
        var averageBitrate = 0
        var peakBitrate = 0
        var codec: String? = null
        var frameRate = 0f
        var width = 0
        var height = 0
        // One bit per element index that has been read
        var seenMask = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                label = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                bitrate = decodeIntElement(descriptor, 2)
                averageBitrate = decodeIntElement(descriptor, 3)
                peakBitrate = decodeIntElement(descriptor, 4)
                codec = decodeNullableSerializableElement(descriptor, 5, String.serializer())
                frameRate = decodeFloatElement(descriptor, 6)
                width = decodeIntElement(descriptor, 7)
                height = decodeIntElement(descriptor, 8)
                // 511 is 0x1ff, the nine low bits, one per element.
                seenMask = 511
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            // The current label is passed as the previous value, which matters
                            // only if the element appears more than once.
                            label = decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            bitrate = decodeIntElement(descriptor, 2)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            averageBitrate = decodeIntElement(descriptor, 3)
                            seenMask = seenMask or 8
                        }
                        4 -> {
                            peakBitrate = decodeIntElement(descriptor, 4)
                            // From here the bits are written in hex: elements 4 to 8 set 0x10,
                            // 0x20, 0x40, 0x80 and 0x100.
                            seenMask = seenMask or 0x10
                        }
                        5 -> {
                            codec = decodeNullableSerializableElement(descriptor, 5, String.serializer(), codec)
                            seenMask = seenMask or 0x20
                        }
                        6 -> {
                            frameRate = decodeFloatElement(descriptor, 6)
                            seenMask = seenMask or 0x40
                        }
                        7 -> {
                            width = decodeIntElement(descriptor, 7)
                            seenMask = seenMask or 0x80
                        }
                        8 -> {
                            height = decodeIntElement(descriptor, 8)
                            seenMask = seenMask or 0x100
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Example: input lacking height yields seenMask 0xff (255), and 255 and 0x1ff is 255, not
        // 511, so this throws and names height.
        if (511 != (seenMask and 0x1ff)) {
            throwMissingFieldException(seenMask, 511, descriptor)
        }
        // Arguments are positional, so reordering the constructor's parameters would silently swap
        // same-typed values such as width and height.
        return VideoQuality(
            id,
            label,
            bitrate,
            averageBitrate,
            peakBitrate,
            codec,
            frameRate,
            width,
            height,
        )
    }
}
