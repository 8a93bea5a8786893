/*
 * Converts PlayerEvent.Warning to and from a two-element structure: code at index 0, delegated to
 * PlayerWarningCodeSerializer, and message at index 1 as a string. Decoding follows the same
 * sequential-or-indexed pattern as the other event serializers, collecting each element and
 * marking it in a bit mask. The event is built only after both elements are confirmed present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent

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

internal object PlayerWarningSerializer : KSerializer<PlayerEvent.Warning> {

    override fun deserialize(decoder: Decoder): PlayerEvent.Warning {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Nullable locals hold the values until decoding finishes. The mask check before
        // construction is what makes the later non-null assertions hold.
        var code: PlayerWarningCode? = null
        var message: String? = null
        // bit mask of the elements that have been read
        var seen: Int
        if (compositeDecoder.decodeSequentially()) {
            code = compositeDecoder.decodeSerializableElement(descriptor, 0, PlayerWarningCodeSerializer, null)
            message = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            seen = 0
            var reading = true
            while (reading) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // The current code is passed as the previous value, so the nested decoder
                        // can merge into it if the element repeats. The sequential path passes
                        // null because each element is read exactly once there.
                        code = compositeDecoder.decodeSerializableElement(descriptor, 0, PlayerWarningCodeSerializer, code)
                        seen = seen or 1
                    }
                    1 -> {
                        message = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        if (3 != (seen and 3)) {
            // For example, a warning that carries only a message leaves seen at 2, so the code
            // element is reported missing before the !! assertions below are reached.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return PlayerEvent.Warning(code!!, message!!)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Warning", null, 2).apply {
        addElement("code", false)
        addElement("message", false)
    }

    override fun serialize(encoder: Encoder , value: PlayerEvent.Warning) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, PlayerWarningCodeSerializer, value.code)
        encodeStringElement(descriptor, 1, value.message)
    }
}
