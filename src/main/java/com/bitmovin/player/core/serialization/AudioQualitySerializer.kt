/*
 * Converts an AudioQuality to and from a seven-element structure in any kotlinx.serialization
 * format, with one element per constructor argument. The descriptor fixes each element's name and
 * index. Serialize writes the elements in index order. Deserialize reads them either in order or
 * by index, recording each element it has seen as one bit in a mask. The mask is checked only
 * after endStructure, and the AudioQuality is built only when all seven bits are set, so partly
 * read input never yields an object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Together with the file-level suppression, this opt-in lets the object use kotlinx.serialization
 * internals, namely PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@OptIn(InternalSerializationApi::class)
internal object AudioQualitySerializer : KSerializer<AudioQuality> {

    /**
     * Each element's index is its position in the addElement calls (id is 0, channelCount is 6),
     * and every encode and decode call must use that same index. Passing false marks the element
     * as not optional, which matches the all-bits check, so label, codec and channelCount must be
     * present even when their value is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.media.audio.quality.AudioQuality", null, 7).apply {
        addElement("id", false)
        addElement("label", false)
        addElement("bitrate", false)
        addElement("averageBitrate", false)
        addElement("peakBitrate", false)
        addElement("codec", false)
        addElement("channelCount", false)
    }

    override fun serialize(encoder: Encoder, value: AudioQuality) {
        return encodeAudioQuality(encoder, value)
    }

    /**
     * The three nullable properties go through the nullable-element call, which lets the format
     * write a null marker. The String and Int properties use the primitive element calls.
     */
    private fun encodeAudioQuality(encoder: Encoder, value: AudioQuality) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
            encodeIntElement(descriptor, 2, value.bitrate)
            encodeIntElement(descriptor, 3, value.averageBitrate)
            encodeIntElement(descriptor, 4, value.peakBitrate)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.codec)
            encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.channelCount)
        }
    }

    override fun deserialize(decoder: Decoder): AudioQuality {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var idField: String? = null
        var labelField: String? = null
        var bitrateField = 0
        var averageBitrateField = 0
        var peakBitrateField = 0
        var codecField: String? = null
        var channelCountField: Int? = null
        // Bit n is set once element n has been read, so a complete read leaves bits at 127 (binary
        // 1111111).
        var bits = 0

        with(compositeDecoder) {
            // A format that returns true here delivers every element in descriptor order without
            // indices, so each element is read exactly once in turn.
            if (decodeSequentially()) {
                idField = decodeStringElement(descriptor, 0)
                bits = bits or 1
                labelField = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                bits = bits or (1 shl 1)
                bitrateField = decodeIntElement(descriptor, 2)
                bits = bits or (1 shl 2)
                averageBitrateField = decodeIntElement(descriptor, 3)
                bits = bits or (1 shl 3)
                peakBitrateField = decodeIntElement(descriptor, 4)
                bits = bits or (1 shl 4)
                codecField = decodeNullableSerializableElement(descriptor, 5, String.serializer())
                bits = bits or (1 shl 5)
                channelCountField = decodeNullableSerializableElement(descriptor, 6, Int.serializer())
                bits = bits or (1 shl 6)
            } else {
                // Otherwise the format names the next element, and elements may come in any order.
                // A repeated element is read again, and a later value replaces the earlier one. An
                // index outside 0 to 6 raises UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            idField = decodeStringElement(descriptor, 0)
                            bits = bits or 1
                        }
                        1 -> {
                            labelField = decodeNullableSerializableElement(descriptor, 1, String.serializer(), labelField)
                            bits = bits or (1 shl 1)
                        }
                        2 -> {
                            bitrateField = decodeIntElement(descriptor, 2)
                            bits = bits or (1 shl 2)
                        }
                        3 -> {
                            averageBitrateField = decodeIntElement(descriptor, 3)
                            bits = bits or (1 shl 3)
                        }
                        4 -> {
                            peakBitrateField = decodeIntElement(descriptor, 4)
                            bits = bits or (1 shl 4)
                        }
                        5 -> {
                            codecField = decodeNullableSerializableElement(descriptor, 5, String.serializer(), codecField)
                            bits = bits or (1 shl 5)
                        }
                        6 -> {
                            channelCountField = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), channelCountField)
                            bits = bits or (1 shl 6)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Every element is required, so each bit of the mask must have been set
        if (127 != (bits and 127)) throwMissingFieldException(bits, 127, descriptor)
        // Example: input lacking only codec leaves bit 5 clear, so bits is 127 minus 32, which is
        // 95, and the check above throws. Once the check passes, bit 0 being set means idField
        // holds a String, so the elvis branch only satisfies the non-null type.
        return AudioQuality(
            id = idField ?: error("Field 'id' is required but missing"),
            label = labelField,
            bitrate = bitrateField,
            averageBitrate = averageBitrateField,
            peakBitrate = peakBitrateField,
            codec = codecField,
            channelCount = channelCountField,
        )
    }
}
