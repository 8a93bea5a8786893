/*
 * Serializes the ad-linearity event as a structure with one required boolean element, "isLinear".
 * serialize writes that element at index 0. deserialize reads it either in one in-order pass or by
 * looping over element indices, and records what it read in a bit mask. If the field is missing it
 * throws before building the event. The file-level suppressions and opt-ins let it use the
 * descriptor class and missing-field helper from kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AdLinearityChangedSerializer : KSerializer<PlayerEvent.AdLinearityChanged> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdLinearityChanged",
        null,
        1,
    ).apply {
        // The false flag marks the element as not optional, so input without it is rejected; its
        // index is 0 because it is added first.
        addElement("isLinear", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdLinearityChanged) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isLinear)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdLinearityChanged {
        // This placeholder never reaches the result unless bit 1 of seen is set.
        var isLinear = false
        // Bit mask of the elements that were read
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // When the format promises every element in declaration order, index 0 is read
            // directly without asking for indices.
            if (decodeSequentially()) {
                isLinear = decodeBooleanElement(descriptor, 0)
                seen = 1
            } else {
                loop@ while (true) {
                    // Any index other than 0 or DECODE_DONE is rejected; an empty structure ends
                    // at once with seen still 0.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            isLinear = decodeBooleanElement(descriptor, 0)
                            seen = 1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // With seen 0 against the required mask 1, the helper uses the descriptor to report
        // "isLinear" as missing.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.AdLinearityChanged(isLinear)
    }
}
