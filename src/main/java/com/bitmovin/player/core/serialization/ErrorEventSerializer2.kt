/*
 * Converts a SourceEvent.Error to and from a two-element structure holding its code and its
 * message. The code goes through SourceErrorCodeSerializer, and the message is a plain string.
 * deserialize reads both elements, either in fixed order or by index, and throws if either one is
 * missing. Only these two fields are carried, so the event rebuilt on decode always gets null as
 * its third constructor argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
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

object ErrorEventSerializer2 : KSerializer<SourceEvent.Error> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.Error",
        null,
        2
    ).apply {
        // Both elements are required. Indices 0 and 1 here are the ones that serialize and
        // deserialize use.
        addElement("code", false)
        addElement("message", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Error) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            index = 0,
            serializer = SourceErrorCodeSerializer,
            value = value.code
        )
        compositeEncoder.encodeStringElement(descriptor, index = 1, value = value.message)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Error {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var code: SourceErrorCode? = null
        var message: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        if (compositeDecoder.decodeSequentially()) {
            code = compositeDecoder.decodeSerializableElement(descriptor, 0, SourceErrorCodeSerializer, null)
            message = compositeDecoder.decodeStringElement(descriptor, 1)
            // 3 sets bits 1 and 2 at once, because sequential decoding reads both elements.
            seen = 3
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The existing code is passed as the old value, so a repeated code element
                        // replaces the earlier one.
                        code = compositeDecoder.decodeSerializableElement(descriptor, 0, SourceErrorCodeSerializer, code)
                        seen = seen or 1
                    }
                    1 -> {
                        message = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 3 means both code (bit 1) and message (bit 2) were read. For example, input with only a
        // code gives a mask of 1, and throwMissingFieldException then reports message as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The non-null assertions hold because the mask check above has passed.
        return SourceEvent.Error(code!!, message!!, null)
    }
}
