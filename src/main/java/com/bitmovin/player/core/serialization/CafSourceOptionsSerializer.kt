/*
 * Converts CafSourceOptions to and from a structure of two required booleans, withCredentials and
 * manifestWithCredentials. The descriptor fixes the element names and their order. serialize
 * writes both elements by index. deserialize reads them either in a fixed order or keyed by index,
 * records which ones arrived in a bitmask, and only then builds the object. The file-level
 * suppression lets the code call library-internal helpers such as PluginGeneratedSerialDescriptor
 * and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.casting.data.caf.CafSourceOptions
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CafSourceOptionsSerializer : KSerializer<CafSourceOptions> {
    /**
     * Index 0 is withCredentials and index 1 is manifestWithCredentials, and both methods below
     * rely on these indices. The false flag marks each element as required rather than optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.casting.data.caf.CafSourceOptions", null, 2).apply {
            addElement("withCredentials", false)
            addElement("manifestWithCredentials", false)
        }

    override fun serialize(encoder: Encoder, value: CafSourceOptions) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.withCredentials)
            encodeBooleanElement(descriptor, 1, value.manifestWithCredentials)
        }
    }

    override fun deserialize(decoder: Decoder): CafSourceOptions {
        var withCredentials = false
        var manifestWithCredentials = false
        // Bit 1 records withCredentials and bit 2 records manifestWithCredentials. A decoder that
        // reads in fixed order delivers both elements, so both bits are set at once as 3.
        var seen = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                withCredentials = decodeBooleanElement(descriptor, 0)
                manifestWithCredentials = decodeBooleanElement(descriptor, 1)
                seen = 3
            } else {
                // Elements may arrive in any order. Unknown indices throw, and a repeated key
                // overwrites the earlier value while keeping its bit set.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            withCredentials = decodeBooleanElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            manifestWithCredentials = decodeBooleanElement(descriptor, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Both bits must be set. An input holding only withCredentials leaves seen at 1, and 1 and
        // 3 gives 1, which is not 3, so the missing-field exception is thrown naming
        // manifestWithCredentials.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return CafSourceOptions(withCredentials, manifestWithCredentials)
    }
}
