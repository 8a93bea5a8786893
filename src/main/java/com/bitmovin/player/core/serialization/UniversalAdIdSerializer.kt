/*
 * Converts a UniversalAdId to and from a structure with two required string elements, idRegistry
 * and value. serialize forwards to encodeValue, which always writes both elements, using explicit
 * nulls for absent strings. deserialize reads the elements sequentially or by index, tracks them
 * in a two-bit mask, and throws MissingFieldException unless both were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object UniversalAdIdSerializer : KSerializer<UniversalAdId> {

    /**
     * Both elements are non-optional even though their values are nullable: a missing key fails
     * decoding, while an explicit null is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.UniversalAdId", null, 2).apply {
        addElement("idRegistry", false)
        addElement("value", false)
    }

    override fun serialize(encoder: Encoder, value: UniversalAdId) {
        encodeValue(encoder, value)
    }

    fun encodeValue(encoder: Encoder, value: UniversalAdId) {
        with(encoder.beginStructure(descriptor)) {
            // Both elements are always written, and a null is written as an explicit null rather
            // than being omitted.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.idRegistry)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): UniversalAdId {
        with(decoder.beginStructure(descriptor)) {
            var idRegistry: String? = null
            var value: String? = null
            // Bit mask of the decoded elements
            var seen = 0

            // Sequential mode guarantees both elements in order, so the mask is set directly to 3
            // (bits 1 and 2).
            if (decodeSequentially()) {
                idRegistry = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                value = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seen = 3
            } else {
                // Indices can come in any order. A repeated element is decoded again, with the
                // earlier value passed as the previous one.
                loop@ while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        0 -> {
                            idRegistry = decodeNullableSerializableElement(descriptor, index, String.serializer(), idRegistry)
                            seen = seen or 1
                        }
                        1 -> {
                            value = decodeNullableSerializableElement(descriptor, index, String.serializer(), value)
                            seen = seen or 2
                        }
                        // DECODE_DONE is matched as an exact value, so placing it after the
                        // numeric branches does not change which branch runs.
                        DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)

            // Both elements are required
            if (3 != (seen and 3)) {
                // Example: input containing only idRegistry leaves seen = 1, and 1 and 3 = 1 ≠ 3,
                // so decoding fails and reports value as missing.
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Either field may still be null here if the input supplied an explicit null.
            return UniversalAdId(idRegistry, value)
        }
    }
}
