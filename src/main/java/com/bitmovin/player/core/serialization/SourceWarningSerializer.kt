/*
 * Serializer for SourceEvent.Warning, written as a two-element structure: a code handled by
 * SourceWarningCodeSerializer, then a string message. Decoding reads both elements either
 * sequentially or through an index loop. Each decoded element sets one bit in a mask: bit 1 for
 * code and bit 2 for message. The event is built only when both bits are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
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
internal object SourceWarningSerializer : KSerializer<SourceEvent.Warning> {

    /**
     * Element order fixes the indexes: code is 0 and message is 1, matching the index checks in
     * deserialize and the writes in serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Warning") {
        element("code", SourceWarningCodeSerializer.descriptor)
        element<String>("message")
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Warning {
        var code: SourceWarningCode? = null
        var message: String? = null
        // Bit mask of the elements that have been decoded
        var seen = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                code = decodeSerializableElement(descriptor, 0, SourceWarningCodeSerializer, null)
                message = decodeStringElement(descriptor, 1)
                // Sequential decoding reads both elements, so both mask bits are set at once (1 or
                // 2 = 3).
                seen = 3
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            code = decodeSerializableElement(descriptor, 0, SourceWarningCodeSerializer, code)
                            // OR-ing keeps any bit already set, so the elements can arrive in
                            // either order.
                            seen = seen or 1
                        }
                        1 -> {
                            message = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // For example, input with only a code gives seen = 1, and (1 and 3) = 1 is not 3, so the
        // exception reports message as missing.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SourceEvent.Warning(code!!, message!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: SourceEvent.Warning
    ) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, SourceWarningCodeSerializer, value.code)
        encodeStringElement(descriptor, 1, value.message)
    }
}
