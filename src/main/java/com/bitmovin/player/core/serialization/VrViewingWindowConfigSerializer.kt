/*
 * Hand-written serializer for VrViewingWindowConfig, built on internal kotlinx.serialization
 * descriptor APIs that the file-level suppression makes reachable. All four elements, the pitch
 * and yaw limits, are optional doubles. deserialize tracks which ones arrived with one flag per
 * element and substitutes the private defaults for the rest. serialize skips any element equal to
 * its default unless the format asks for defaults. Because both directions read the same
 * constants, an encoded value decodes back to the same four numbers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.vr.VrViewingWindowConfig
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

@OptIn(InternalSerializationApi::class)
internal object VrViewingWindowConfigSerializer : KSerializer<VrViewingWindowConfig> {

    /**
     * The order here (maxPitch 0, maxYaw 1, minPitch 2, minYaw 3) is the index every decode and
     * encode call below relies on. Reordering it means updating the descriptor, deserialize and
     * serialize together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.vr.VrViewingWindowConfig", null, 4).apply {
            addElement("maxPitch", true)
            addElement("maxYaw", true)
            addElement("minPitch", true)
            addElement("minYaw", true)
        }

    /**
     * No element is required, so a missing field never fails decoding; empty input yields the
     * all-default config of 90, 360, -90 and 0.
     */
    override fun deserialize(decoder: Decoder): VrViewingWindowConfig = decoder.decodeStructure(descriptor) {
        var maxPitch = 0.0
        var maxPitchDecoded = false

        var maxYaw = 0.0
        var maxYawDecoded = false

        var minPitch = 0.0
        var minPitchDecoded = false

        var minYaw = 0.0
        var minYawDecoded = false

        // Sequential formats deliver every element in declaration order
        if (decodeSequentially()) {
            maxPitch = decodeDoubleElement(descriptor, 0)
            maxPitchDecoded = true
            maxYaw = decodeDoubleElement(descriptor, 1)
            maxYawDecoded = true
            minPitch = decodeDoubleElement(descriptor, 2)
            minPitchDecoded = true
            minYaw = decodeDoubleElement(descriptor, 3)
            minYawDecoded = true
        } else {
            // Elements may arrive in any order or not at all; if an index is delivered twice, the
            // later value overwrites the earlier one.
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        maxPitchDecoded = true
                        maxPitch = decodeDoubleElement(descriptor, index)
                    }
                    1 -> {
                        maxYawDecoded = true
                        maxYaw = decodeDoubleElement(descriptor, index)
                    }
                    2 -> {
                        minPitchDecoded = true
                        minPitch = decodeDoubleElement(descriptor, index)
                    }
                    3 -> {
                        minYawDecoded = true
                        minYaw = decodeDoubleElement(descriptor, index)
                    }
                    // DECODE_DONE ends the object; any index outside 0..3 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Example: input {"maxYaw":180} gives maxPitch 90, maxYaw 180, minPitch -90 and minYaw 0.
        VrViewingWindowConfig(
            maxPitch = if (maxPitchDecoded) {
                maxPitch
            } else {
                DEFAULT_MAX_PITCH
            },
            maxYaw = if (maxYawDecoded) {
                maxYaw
            } else {
                DEFAULT_MAX_YAW
            },
            minPitch = if (minPitchDecoded) {
                minPitch
            } else {
                DEFAULT_MIN_PITCH
            },
            minYaw = if (minYawDecoded) {
                minYaw
            } else {
                DEFAULT_MIN_YAW
            },
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: VrViewingWindowConfig,
    ) {
        encoder.encodeStructure(descriptor) {
            // compareTo treats -0.0 as different from 0.0 and NaN as equal to itself. So a minYaw
            // of -0.0 is written, while 0.0 is omitted unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 0) ||
                value.maxPitch.compareTo(DEFAULT_MAX_PITCH) != 0
            ) {
                encodeDoubleElement(descriptor, 0, value.maxPitch)
            }
            if (shouldEncodeElementDefault(descriptor, 1) ||
                value.maxYaw.compareTo(DEFAULT_MAX_YAW) != 0
            ) {
                encodeDoubleElement(descriptor, 1, value.maxYaw)
            }
            if (shouldEncodeElementDefault(descriptor, 2) ||
                value.minPitch.compareTo(DEFAULT_MIN_PITCH) != 0
            ) {
                encodeDoubleElement(descriptor, 2, value.minPitch)
            }
            if (shouldEncodeElementDefault(descriptor, 3) ||
                value.minYaw.compareTo(DEFAULT_MIN_YAW) != 0
            ) {
                encodeDoubleElement(descriptor, 3, value.minYaw)
            }
        }
    }

    /**
     * These constants are shared by both directions: they are the fill values for absent elements
     * on decode and the omission test on encode.
     */
    private const val DEFAULT_MAX_PITCH = 90.0
    private const val DEFAULT_MAX_YAW = 360.0
    private const val DEFAULT_MIN_PITCH = -90.0
    private const val DEFAULT_MIN_YAW = 0.0
}
