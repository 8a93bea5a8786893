/*
 * Hand-written kotlinx.serialization serializer for PlayerEvent.Error that keeps only two
 * elements: the error code at index 0, handled by PlayerErrorCodeSerializer, and the message
 * string at index 1. deserialize reads them either in fixed order or by index and tracks them in a
 * bit mask. It builds the event only when both are present. serialize writes the same two indices,
 * so the two directions match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ErrorEventSerializer : KSerializer<PlayerEvent.Error> {

    /**
     * Both elements are non-optional, so a missing code or message fails decoding instead of
     * producing a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Error",
        null,
        2,
    ).apply {
        addElement("code", false)
        addElement("message", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Error {
        val input = decoder.beginStructure(descriptor)

        var code: PlayerErrorCode? = null
        var message: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        // In sequential mode the format guarantees declaration order, so both elements are read
        // directly and marked seen together.
        if (input.decodeSequentially()) {
            code = input.decodeSerializableElement(descriptor, 0, PlayerErrorCodeSerializer, null)
            message = input.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            loop@while (true) {
                when (val i = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        // The code read so far is passed as the previous value if the element
                        // repeats; bit 1 marks the code as seen.
                        code = input.decodeSerializableElement(descriptor, i, PlayerErrorCodeSerializer, code)
                        seen = seen or 1
                    }

                    1 -> {
                        // A repeated message simply overwrites the earlier one; bit 2 marks it as
                        // seen.
                        message = input.decodeStringElement(descriptor, i)
                        seen = seen or 2
                    }

                    else -> {
                        // An index outside 0 and 1 is unknown to the descriptor and aborts
                        // decoding.
                        throw UnknownFieldException(i)
                    }
                }
            }
        }

        input.endStructure(descriptor)

        // Both bits must be set. For example, seen = 2 (message only) fails, and the exception
        // names the missing code element.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The third constructor argument is always null, because the encoded form carries no value
        // for it.
        return PlayerEvent.Error(
            code!!,
            message as String,
            null,
        )
    }

    /**
     * Only the code and the message are written, so the third value of the event is lost in a
     * round trip.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.Error) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                serializer = PlayerErrorCodeSerializer,
                descriptor = descriptor,
                index = 0,
                value = value.code
            )

            encodeStringElement(
                descriptor = descriptor,
                index = 1,
                value = value.message
            )
        }
    }
}
