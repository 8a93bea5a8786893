/*
 * Converts SynchronizationConfigEntry to and from any kotlinx.serialization format as a structure
 * with two required elements: the source string at index 0 and the LiveSynchronizationMethod enum
 * at index 1. The enum goes through a simple enum serializer built from
 * LiveSynchronizationMethod.values(), which is created anew at each call. Decoding accepts
 * sequential or indexed input, records each element it sees in a bit, and throws if either element
 * is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.live.LiveSynchronizationMethod
import com.bitmovin.player.api.live.SynchronizationConfigEntry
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
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SynchronizationConfigEntrySerializer :
    KSerializer<SynchronizationConfigEntry> {
    /**
     * Both elements are required (isOptional false), and their order here sets the indexes used in
     * serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.live.SynchronizationConfigEntry", null, 2).apply {
            addElement("source", false)
            addElement("method", false)
        }

    override fun serialize(encoder: Encoder, value: SynchronizationConfigEntry) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.source)
        // The enum serializer writes the constant through encodeEnum using its position in
        // values(). A format that stores that index therefore depends on the declaration order of
        // LiveSynchronizationMethod.
        output.encodeSerializableElement<LiveSynchronizationMethod>(
            descriptor = descriptor,
            index = 1,
            serializer = createSimpleEnumSerializer("com.bitmovin.player.api.live.LiveSynchronizationMethod", LiveSynchronizationMethod.values()),
            value = value.method
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SynchronizationConfigEntry {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been decoded
        var bitField0 = 0

        var source: String? = null
        var method: LiveSynchronizationMethod? = null

        if (input.decodeSequentially()) {
            source = input.decodeStringElement(descriptor, 0)
            // If the decoded enum cannot be mapped to a constant in values(), the enum serializer
            // throws instead of returning a value.
            method = input.decodeSerializableElement<LiveSynchronizationMethod>(
                descriptor = descriptor,
                index = 1,
                deserializer = createSimpleEnumSerializer("com.bitmovin.player.api.live.LiveSynchronizationMethod", LiveSynchronizationMethod.values()),
                previousValue = null
            )
            bitField0 = 0b11
        } else {
            Loop@ while (true) {
                when (val index: Int = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        source = input.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0b1
                    }

                    1 -> {
                        // A repeated method element is read again with the earlier constant as
                        // previousValue. The bit is simply ORed in, so a duplicate does not affect
                        // the check.
                        method = input.decodeSerializableElement<LiveSynchronizationMethod>(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = createSimpleEnumSerializer("com.bitmovin.player.api.live.LiveSynchronizationMethod", LiveSynchronizationMethod.values()),
                            previousValue = method
                        )
                        bitField0 = bitField0 or 0b10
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
        // Example: input with only source present gives bitField0 = 0b01, so a
        // MissingFieldException naming method is thrown.
        if (bitField0 != 0b11) {
            throwMissingFieldException(bitField0, 0b11, descriptor)
        }
        // The casts only drop nullability; both variables were assigned once the bit check passes.
        return SynchronizationConfigEntry(source = source as String, method = method as LiveSynchronizationMethod)
    }
}
