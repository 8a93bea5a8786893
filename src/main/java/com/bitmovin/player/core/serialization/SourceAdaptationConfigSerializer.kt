/*
 * Converts SourceAdaptationConfig to and from a structure with one optional, nullable Float
 * element, bandwidthFractionAvailableToUse. null counts as the default: it is left out unless the
 * format asks for defaults, and a missing element decodes back to null. When the element is
 * present, it may hold either a number or an explicit null.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.SourceAdaptationConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object SourceAdaptationConfigSerializer : KSerializer<SourceAdaptationConfig> {
    override val descriptor = buildClassSerialDescriptor(
        "com.bitmovin.player.api.source.SourceAdaptationConfig",
    ) {
        // The descriptor is declared nullable so that an explicit null in the input is accepted
        // rather than rejected.
        element<Float?>("bandwidthFractionAvailableToUse", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SourceAdaptationConfig) {
        encoder.encodeStructure(descriptor) {
            // A null value is written only when the format wants defaults, and then as an explicit
            // null; any number, for example 0.5, is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.bandwidthFractionAvailableToUse != null) {
                encodeNullableSerializableElement(descriptor, 0, Float.serializer(), value.bandwidthFractionAvailableToUse)
            }
        }
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // null is the value a missing element decodes to, matching what serialize skips.
        var bandwidthFractionAvailableToUse: Float? = null

        if (decodeSequentially()) {
            bandwidthFractionAvailableToUse = decodeNullableSerializableElement(descriptor, 0, Float.serializer())
        } else {
            decodeLoop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The previous value is passed so that, if the element appears more than once,
                    // the decoder decides how to merge or replace it.
                    0 -> bandwidthFractionAvailableToUse = decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Float.serializer(),
                        bandwidthFractionAvailableToUse,
                    )
                    CompositeDecoder.DECODE_DONE -> break@decodeLoop

                    else -> throw SerializationException("Unknown index: $index")
                }
            }
        }

        // The decoded value is handed to the constructor unchanged, with no range check on the
        // fraction.
        SourceAdaptationConfig(bandwidthFractionAvailableToUse)
    }
}
