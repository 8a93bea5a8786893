/*
 * Serializes BufferMediaTypeConfig by hand as a structure with one optional double element.
 * Decoding reads that element either in sequential mode or by looping over element indices, then
 * substitutes 50.0 when it is absent. Encoding leaves the element out when it equals that same
 * default, unless the format asks for defaults to be encoded. Both 50.0 literals must stay equal
 * so that a round trip keeps the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object BufferMediaTypeConfigSerializer : KSerializer<BufferMediaTypeConfig> {
    /**
     * Element index 0 here is the index that both deserialize and serialize address.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.buffer.BufferMediaTypeConfig") {
        element("forwardDuration", Double.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BufferMediaTypeConfig =
        decoder.decodeStructure(descriptor) {
            var forwardDuration: Double? = null

            // Sequential mode, for formats that guarantee element order, reads index 0 directly
            // without looking up an index.
            if (decodeSequentially()) {
                forwardDuration = this.decodeDoubleElement(descriptor, 0)
            } else {
                // Keys may arrive in any order or not at all, and a repeated key keeps its last
                // value.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            forwardDuration = this.decodeDoubleElement(descriptor, index)
                        }

                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // A missing forward duration falls back to the default of 50 seconds
            BufferMediaTypeConfig(forwardDuration ?: 50.0)
        }

    override fun serialize(encoder: Encoder, value: BufferMediaTypeConfig) {
        encoder.encodeStructure(descriptor) {
            // Example: forwardDuration 50.0 with defaults not encoded writes an empty structure,
            // which decodes back to 50.0.
            if (shouldEncodeElementDefault(descriptor, 0) || value.forwardDuration != 50.0) {
                encodeDoubleElement(descriptor, 0, value.forwardDuration)
            }
        }
    }
}
