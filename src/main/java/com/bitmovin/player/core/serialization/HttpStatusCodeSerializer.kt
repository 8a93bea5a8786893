/*
 * Serializes HttpStatusCode as a structure with one required element, statusCodes, which is a list
 * of Ints. The file-level suppression and opt-in give access to kotlinx.serialization's internal
 * PluginGeneratedSerialDescriptor and throwMissingFieldException. Encoding writes the list as
 * element 0 between beginStructure and endStructure. Decoding reads the list either in one
 * sequential pass or by looping over element indices. It records in the seen0 bitmask that element
 * 0 arrived, and fails if it did not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.LoadErrorFallbackConfig.HttpStatusCode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object HttpStatusCodeSerializer : KSerializer<HttpStatusCode> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.LoadErrorFallbackConfig.HttpStatusCode",
        generatedSerializer = null,
        elementsCount = 1,
    ).apply {
        // isOptional = false marks statusCodes as required; the seen0 check in deserialize
        // enforces this.
        addElement("statusCodes", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: HttpStatusCode) = encodeHttpStatusCode(encoder, value)

    override fun deserialize(decoder: Decoder): HttpStatusCode {
        var statusCodes: List<Int>? = null
        var seen0 = 0
        val input = decoder.beginStructure(descriptor)
        // When the format delivers elements in declared order, the single element is read directly
        // without asking for indices.
        if (input.decodeSequentially()) {
            statusCodes = input.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ListSerializer(Int.serializer()),
                previousValue = null,
            )
            seen0 = 1
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        statusCodes = input.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ListSerializer(Int.serializer()),
                            previousValue = statusCodes,
                        )
                        // Sets bit 0 of seen0; the list read so far is passed as previousValue to
                        // the list deserializer.
                        seen0 = seen0 or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // If no statusCodes element was read, seen0 stays 0 and this throws, so the !! below only
        // runs once the list has been set.
        if (1 != seen0) throwMissingFieldException(seen0, 1, descriptor)
        return HttpStatusCode(statusCodes!!)
    }

    private fun encodeHttpStatusCode(encoder: Encoder, value: HttpStatusCode) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ListSerializer(Int.serializer()),
            value = value.statusCodes,
        )
        output.endStructure(descriptor)
    }
}
