/*
 * Converts AnalyticsLicenseData to and from a serial structure with one element, "key", which is
 * written and read as a nullable string. serialize opens a structure, writes element 0 and closes
 * it. deserialize reads element 0 either in fixed order or by index, then checks that the element
 * was present before it builds the object. Both directions share the descriptor, so its element
 * order must match the indices used in each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.data.AnalyticsLicenseData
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

object AnalyticsLicenseDataSerializer : KSerializer<AnalyticsLicenseData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.data.AnalyticsLicenseData",
        null,
        1
    ).apply {
        // The element is marked as not optional. An explicit null value is accepted, but input
        // with no "key" element at all makes deserialize throw.
        addElement("key", false)
    }

    override fun serialize(encoder: Encoder, value: AnalyticsLicenseData) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            index = 0,
            serializer = StringSerializer,
            value = value.key
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AnalyticsLicenseData {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var key: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        if (compositeDecoder.decodeSequentially()) {
            // In sequential mode the format promises that every element arrives in order, so the
            // mask is set without checking.
            key = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            seen = 1
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current key is passed as the old value, so a repeated "key" element
                        // replaces the earlier one.
                        key = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, key)
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen is 1 only if element 0 was read. Otherwise throwMissingFieldException reports "key"
        // as missing.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return AnalyticsLicenseData(key = key)
    }
}
