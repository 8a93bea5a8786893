/*
 * Converts ClearKeyConfigEntry to and from a structure with a required "key" and an optional,
 * nullable "kid" for kotlinx.serialization. Serialization omits kid when it is null, unless the
 * format asks for default values to be encoded. Deserialization handles both sequential and
 * indexed decoding, tracking the elements it read in a bit mask. Afterwards only the key bit is
 * checked, so an input without "kid" produces an entry whose kid is null.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object ClearKeyConfigEntrySerializer : KSerializer<ClearKeyConfigEntry> {
    /**
     * Marking "kid" as optional tells formats that the element may be absent.
     */
    override val descriptor = buildClassSerialDescriptor(ClearKeyConfigEntry::class.qualifiedName.orEmpty()) {
        element<String>("key")
        element<String?>("kid", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ClearKeyConfigEntry) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.key)
        // Example: with kid = null and a format that skips defaults, only "key" is written, and
        // deserialize accepts that because kid stays null.
        if (shouldEncodeElementDefault(descriptor, 1) || value.kid != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.kid)
        }
    }

    override fun deserialize(decoder: Decoder): ClearKeyConfigEntry = decoder.decodeStructure(descriptor) {
        var key: String? = null
        var kid: String? = null
        // Bit mask of the element indices that were read
        var seen = 0

        if (decodeSequentially()) {
            key = decodeStringElement(descriptor, 0)
            // Sequential decoding reads kid unconditionally, and the mask becomes 3.
            kid = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            seen = 3
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        key = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // Passing the current kid as the old value lets a repeated "kid" element
                        // replace the earlier one.
                        kid = decodeNullableSerializableElement(descriptor, 1, String.serializer(), kid)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
        }

        // Only "key" is required, "kid" falls back to null
        if ((seen and 1) != 1) {
            // Example: an input holding only "kid" gives seen = 2, and 2 and 1 is 0, so this
            // throws naming "key".
            throw MissingFieldException(listOf(descriptor.getElementName(0)), descriptor.serialName)
        }

        ClearKeyConfigEntry(
            key = requireNotNull(key),
            kid = kid
        )
    }
}
