/*
 * Serializes VrConfig as a structure with six optional elements, using kotlinx.serialization
 * internals reached through the file-level suppression and opt-in. Encoding leaves out any element
 * that equals its default, unless the format asks for defaults through shouldEncodeElementDefault.
 * Decoding collects elements into locals, either in one sequential pass or by index in any order.
 * It tracks which elements arrived in the seen0 bitmask and substitutes the same defaults for
 * absent ones. The default values appear in both deserialize and encodeVrConfig and must stay in
 * step, or a value left out on encode would decode differently.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VrConfigSerializer : KSerializer<VrConfig> {
    /**
     * The order of addElement calls fixes the indices 0 to 5 used by both deserialize and
     * encodeVrConfig; every element is optional because each has a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.vr.VrConfig",
        generatedSerializer = null,
        elementsCount = 6,
    ).apply {
        addElement("contentType", isOptional = true)
        addElement("stereo", isOptional = true)
        addElement("startPosition", isOptional = true)
        addElement("viewingDirectionChangeEventInterval", isOptional = true)
        addElement("viewingDirectionChangeThreshold", isOptional = true)
        addElement("viewingWindow", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: VrConfig) = encodeVrConfig(encoder, value)

    override fun deserialize(decoder: Decoder): VrConfig {
        // These starting values are not what absent elements receive; the seen0 checks at
        // construction pick the defaults instead.
        var vrContentType: VrContentType? = null
        var isStereo = false
        var startPosition = 0.0
        var eventInterval = 0.0
        var threshold = 0.0
        var viewingWindow: VrViewingWindowConfig? = null
        var seen0 = 0
        val input = decoder.beginStructure(descriptor)
        // A sequential pass reads all six elements in declared order, with no index lookup.
        if (input.decodeSequentially()) {
            vrContentType = input.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = VrContentType.serializer(),
                previousValue = null,
            )
            isStereo = input.decodeBooleanElement(descriptor, 1)
            startPosition = input.decodeDoubleElement(descriptor, 2)
            eventInterval = input.decodeDoubleElement(descriptor, 3)
            threshold = input.decodeDoubleElement(descriptor, 4)
            // ContextualSerializer with no fallback needs a VrViewingWindowConfig serializer
            // registered in the format's serializers module, otherwise decoding this element
            // fails.
            viewingWindow = input.decodeSerializableElement(
                descriptor = descriptor,
                index = 5,
                deserializer = ContextualSerializer(VrViewingWindowConfig::class, null, emptyArray()),
                previousValue = null,
            )
            // 63 is 1+2+4+8+16+32, marking all six elements as read.
            seen0 = 63
        } else {
            while (true) {
                // Elements may arrive in any order, and each branch sets its own bit; for example,
                // reading contentType and then threshold leaves seen0 = 1 or 16 = 17. Unknown
                // indices throw UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        vrContentType = input.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = VrContentType.serializer(),
                            previousValue = vrContentType,
                        )
                        seen0 = seen0 or 1
                    }

                    1 -> {
                        isStereo = input.decodeBooleanElement(descriptor, 1)
                        seen0 = seen0 or 2
                    }

                    2 -> {
                        startPosition = input.decodeDoubleElement(descriptor, 2)
                        seen0 = seen0 or 4
                    }

                    3 -> {
                        eventInterval = input.decodeDoubleElement(descriptor, 3)
                        seen0 = seen0 or 8
                    }

                    4 -> {
                        threshold = input.decodeDoubleElement(descriptor, 4)
                        seen0 = seen0 or 16
                    }

                    5 -> {
                        viewingWindow = input.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = ContextualSerializer(VrViewingWindowConfig::class, null, emptyArray()),
                            previousValue = viewingWindow,
                        )
                        seen0 = seen0 or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Each bit of seen0 marks an element that was read; missing elements fall back to their defaults.
        return VrConfig(
            vrContentType = if (seen0 and 1 == 0) VrContentType.None else vrContentType,
            isStereo = if (seen0 and 2 == 0) false else isStereo,
            startPosition = if (seen0 and 4 == 0) 0.0 else startPosition,
            viewingDirectionChangeEventInterval = if (seen0 and 8 == 0) {
                // 0.25 here and 5.0 below must equal the values encodeVrConfig compares against,
                // since those are exactly the values it omits.
                0.25
            } else {
                eventInterval
            },
            viewingDirectionChangeThreshold = if (seen0 and 16 == 0) {
                5.0
            } else {
                threshold
            },
            viewingWindow = if (seen0 and 32 == 0) VrViewingWindowConfig() else viewingWindow!!,
        )
    }

    private fun encodeVrConfig(encoder: Encoder, value: VrConfig) {
        val output = encoder.beginStructure(descriptor)
        // Unless the format requests defaults, contentType None is skipped, and the seen0 bit 1
        // check restores None on decode.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.vrContentType != VrContentType.None
        ) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = VrContentType.serializer(),
                value = value.vrContentType,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            value.isStereo
        ) {
            output.encodeBooleanElement(descriptor, 1, value.isStereo)
        }
        // compareTo follows Double.compareTo, so -0.0 counts as different from 0.0 and is written,
        // while NaN compares equal to NaN.
        if (output.shouldEncodeElementDefault(descriptor, 2) ||
            value.startPosition.compareTo(0.0) != 0
        ) {
            output.encodeDoubleElement(descriptor, 2, value.startPosition)
        }
        // Example: an interval of 0.25 with a format that omits defaults writes nothing, and
        // decoding then restores 0.25 because bit 8 of seen0 stays clear.
        if (output.shouldEncodeElementDefault(descriptor, 3) ||
            value.viewingDirectionChangeEventInterval
                .compareTo(0.25) != 0
        ) {
            output.encodeDoubleElement(descriptor, 3, value.viewingDirectionChangeEventInterval)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) ||
            value.viewingDirectionChangeThreshold
                .compareTo(5.0) != 0
        ) {
            output.encodeDoubleElement(descriptor, 4, value.viewingDirectionChangeThreshold)
        }
        // The value is compared with a newly built VrViewingWindowConfig() using its equals; when
        // they match, the element is left out and decoding rebuilds it with the same no-argument
        // constructor.
        if (output.shouldEncodeElementDefault(descriptor, 5) ||
            value.viewingWindow != VrViewingWindowConfig()
        ) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = ContextualSerializer(VrViewingWindowConfig::class, null, emptyArray()),
                value = value.viewingWindow,
            )
        }
        output.endStructure(descriptor)
    }
}
