/*
 * Converts AdSystem to and from a two-element structure, "name" and "version", for
 * kotlinx.serialization. Serialization always writes both elements, writing version as null when
 * it is absent. Deserialization reads either in declaration order or by index, and records in a
 * bit mask which elements arrived. It fails with MissingFieldException unless both were read, so a
 * "version" element is required even when its value is null.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.vast.AdSystem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object AdSystemSerializer : KSerializer<AdSystem> {
    /**
     * The serial name is the JVM class name of AdSystem, which is also the name
     * MissingFieldException reports.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(AdSystem::class.java.name) {
        element<String>("name")
        element<String?>("version")
    }

    override fun serialize(encoder: Encoder, value: AdSystem) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        // Version is written even when null, which is what lets deserialize demand element 1.
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.version)
    }

    override fun deserialize(decoder: Decoder): AdSystem = decoder.decodeStructure(descriptor) {
        var name: String? = null
        var version: String? = null
        // Bit mask of the element indices that were read
        var seen = 0

        // When the format guarantees every element in declaration order, both are read directly,
        // and the mask is set to 3 (bit 0 for name, bit 1 for version).
        if (decodeSequentially()) {
            name = decodeStringElement(descriptor, 0)
            version = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            seen = 3
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        name = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The previously read version is passed as the old value, so a repeated
                        // "version" element simply overrides the earlier one.
                        version = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            version
                        )
                        seen = seen or 2
                    }
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
        }

        // Both elements are required, even though "version" may be null
        if ((seen and 3) != 3) {
            // Each clear bit names a missing element: with seen = 1, only bit 1 is clear, so the
            // exception lists ["version"].
            throw MissingFieldException(
                (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) },
                descriptor.serialName
            )
        }

        // Name cannot be null here, since bit 0 is set only after decodeStringElement assigned it.
        AdSystem(
            name = requireNotNull(name),
            version = version
        )
    }
}
