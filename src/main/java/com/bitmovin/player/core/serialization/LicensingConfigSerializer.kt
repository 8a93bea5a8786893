/*
 * Converts LicensingConfig to and from a structure with one optional Int element, delay. A delay
 * of 0 counts as the default: it is left out unless the format asks for defaults, and a missing
 * element decodes back to 0.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.LicensingConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object LicensingConfigSerializer : KSerializer<LicensingConfig> {
    override val descriptor = buildClassSerialDescriptor(
        "com.bitmovin.player.api.LicensingConfig",
    ) {
        element<Int>("delay", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: LicensingConfig) {
        encoder.encodeStructure(descriptor) {
            // With Json's default settings, delay 0 produces an empty object and delay 5 produces
            // {"delay":5}.
            if (shouldEncodeElementDefault(descriptor, 0) || value.delay != 0) {
                encodeIntElement(descriptor, 0, value.delay)
            }
        }
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // The starting value 0 matches the value serialize skips, so the round trip returns the
        // same delay.
        var delay = 0

        if (decodeSequentially()) {
            delay = decodeIntElement(descriptor, 0)
        } else {
            decodeLoop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // If delay appears more than once, the last value read wins.
                    0 -> delay = decodeIntElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break@decodeLoop

                    else -> throw SerializationException("Unknown index: $index")
                }
            }
        }

        LicensingConfig(delay)
    }
}
