/*
 * Writes a device model name as a structure with the single string field "name" and reads it back.
 * Decoding follows the same pattern as other hand-written serializers. It reads in order or by
 * index, flags the field once it has been read, and rejects unknown indices and input that lacks
 * the field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.DeviceDescription
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ModelNameSerializer : KSerializer<DeviceDescription.ModelName> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.DeviceDescription.ModelName") {
        element<String>("name")
    }

    override fun serialize(encoder: Encoder, value: DeviceDescription.ModelName) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.name)
        }
    }

    override fun deserialize(decoder: Decoder): DeviceDescription.ModelName = decoder.decodeStructure(descriptor) {
        var name: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        // In sequential mode the single element is read directly and counted as seen.
        if (decodeSequentially()) {
            name = decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        name = decodeStringElement(descriptor, 0)
                        // With only one field the flag is set rather than OR-ed, and a repeated
                        // key keeps the last value read.
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Example: an empty structure leaves seen = 0, so the call reports "name" as missing
        // instead of reaching the constructor.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The non-null assertion holds because seen = 1 is only set right after
        // decodeStringElement assigns a String.
        DeviceDescription.ModelName(name!!)
    }
}
