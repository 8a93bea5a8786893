/*
 * Converts DeviceDescription.DeviceName to and from any kotlinx.serialization format as a
 * structure with one required string element, name, at index 0. Decoding accepts sequential or
 * indexed reading, records in one bit whether name was seen, and throws if it never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.DeviceDescription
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DeviceNameSerializer :
    KSerializer<DeviceDescription.DeviceName> {
    /**
     * isOptional is false, so the name element must be present when decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.DeviceDescription.DeviceName", null, 1).apply {
            addElement("name", false)
        }

    override fun serialize(encoder: Encoder, value: DeviceDescription.DeviceName) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceDescription.DeviceName {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been decoded
        var bitField0 = 0

        var name: String? = null

        // A sequential decoder supplies the single element directly, so the bit is set without
        // asking for an index.
        if (input.decodeSequentially()) {
            name = input.decodeStringElement(descriptor, 0)
            bitField0 = 0b1
        } else {
            Loop@ while (true) {
                when (val index: Int = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        // If name appears more than once, the last string read wins and the bit
                        // stays 0b1.
                        name = input.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0b1
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        break@Loop
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // Example: an empty structure leaves bitField0 at 0 rather than 0b1, so a
        // MissingFieldException for name is thrown instead of building the object.
        if (bitField0 != 0b1) {
            throwMissingFieldException(bitField0, 0b1, descriptor)
        }
        // The cast only removes nullability; the bit check guarantees that name was assigned.
        return DeviceDescription.DeviceName(name = name as String)
    }
}
