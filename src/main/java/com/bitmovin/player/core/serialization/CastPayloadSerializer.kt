/*
 * Encodes and decodes CastPayload as a two-element structure: a Double currentTime at index 0 and
 * a nullable String deviceName at index 1. Decoding records each element it reads as a bit in
 * bitMask0. After closing the structure, it raises a missing-field error unless both bits are set,
 * so both keys are required even though deviceName may be null. Encoding writes both elements in
 * index order through the same descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CastPayloadSerializer : KSerializer<CastPayload> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.data.CastPayload",
        null,
        2,
    ).apply {
        // Both elements are non-optional, and deserialize enforces this with the 0x3 mask.
        addElement("currentTime", isOptional = false)
        addElement("deviceName", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): CastPayload {
        val localDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(localDescriptor)
        // These starting values are placeholders; the mask check below ensures each one was
        // overwritten before the payload is built.
        var localCurrentTime: Double = 0.0
        var localDeviceName: String? = null
        // Bit 0x1 marks currentTime as read, and bit 0x2 marks deviceName.
        var bitMask0 = 0
        var index: Int
        if (compositeDecoder.decodeSequentially()) {
            localCurrentTime = compositeDecoder.decodeDoubleElement(localDescriptor, 0)
            bitMask0 = bitMask0 or 0x1
            localDeviceName = compositeDecoder.decodeNullableSerializableElement(localDescriptor, 1,
                    StringSerializer, null)
            bitMask0 = bitMask0 or 0x2
        } else {
            index = 0
            loop@ while (index != -1) {
                // Any index other than 0, 1 or the end marker -1 aborts decoding with
                // UnknownFieldException.
                index = compositeDecoder.decodeElementIndex(localDescriptor)
                when (index) {
                    -1 -> index = -1
                    0 -> {
                        localCurrentTime = compositeDecoder.decodeDoubleElement(localDescriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        localDeviceName = compositeDecoder.decodeNullableSerializableElement(localDescriptor, 1,
                                StringSerializer, localDeviceName)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(localDescriptor)
        // Example: input with only currentTime gives bitMask0 = 1. Then 1 and 3 = 1, which is not
        // 3, so the error reports deviceName as missing. An explicit null deviceName still sets
        // 0x2 and passes.
        if (3 != (bitMask0 and 3)) {
            throwMissingFieldException(bitMask0, 3, localDescriptor)
        }
        return CastPayload(localCurrentTime, localDeviceName)
    }

    override fun serialize(encoder: Encoder, value: CastPayload) = encodeCastPayload(encoder, value)

    fun encodeCastPayload(encoder: Encoder, value: CastPayload) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeDoubleElement(descriptor, 0, value.currentTime)
        // A null deviceName is written as an explicit null rather than skipped, so the
        // required-field check passes when the output is decoded.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.deviceName)
        compositeEncoder.endStructure(descriptor)
    }
}
