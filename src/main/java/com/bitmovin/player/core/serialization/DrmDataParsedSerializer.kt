/*
 * Hand-written serializer for the DrmDataParsed source event, shaped as a class with one required
 * element, "data". The DrmData value goes through a ContextualSerializer, so the serializers
 * module in use must supply one for DrmData. The visibility suppression lets the file call the
 * library's internal throwMissingFieldException. deserialize supports both the sequential and the
 * indexed decoding protocols. It records in seen whether data was read and reports it as missing
 * otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.SourceEvent

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

internal object DrmDataParsedSerializer : KSerializer<SourceEvent.DrmDataParsed> {

    override val descriptor: SerialDescriptor
        = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DrmDataParsed") {
            // Element index 0 here must match the indices used in serialize and deserialize.
            element("data", ContextualSerializer(DrmData::class).descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.DrmDataParsed) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(DrmData::class), value.data)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SourceEvent.DrmDataParsed {
        var data: DrmData? = null
        // 1 shr 16 evaluates to 0, so seen starts with the data bit cleared, and the check below
        // fails unless data is actually read.
        var seen = (1 shr 16);
        var decoding = true

        decoder.decodeStructure(descriptor) {
            // In sequential mode the decoder promises that every element comes in order, so index
            // 0 is read without asking for indices.
            if (decodeSequentially()) { // sequential decoding protocol
                data = decodeSerializableElement(descriptor, 0, ContextualSerializer(DrmData::class), null)
                seen =  1 // 0b_1
            } else {
                while(decoding) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The previously read value is passed as the old value, so a repeated
                            // "data" key lets the decoder combine or replace it.
                            data = decodeSerializableElement(descriptor, 0, ContextualSerializer(DrmData::class), data)
                            seen = 1 // 0b_1
                        }
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // then check the set flags, report any that are not set as missing
        if (1 != seen) {
            // With seen 0 and the required mask 1, the library names "data" as the missing field
            // in the exception.
            throwMissingFieldException(seen, 1, descriptor)
        }

        // Reached only when seen is 1, which is set right after data is assigned.
        return SourceEvent.DrmDataParsed(data!!)
    }

}
