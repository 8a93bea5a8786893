/*
 * Serializes SourceLiveConfig by hand against a class descriptor with four optional elements: a
 * nullable target latency, two contextual synchronization configs and a minimum time-shift buffer
 * depth. Decoding begins with defaults (null latency, no configs, a depth of -40.0), fills in
 * whatever elements arrive, and substitutes default configs for missing ones when building the
 * result. Encoding omits each element that matches those same defaults unless the format requests
 * defaults. Deserialize and serialize must keep identical default values for a config to
 * round-trip unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object SourceLiveConfigSerializer : KSerializer<SourceLiveConfig> {
    /**
     * Indices 0 to 3 follow declaration order and are hard-coded in both directions, so adding or
     * reordering elements means updating every index.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.live.SourceLiveConfig") {
        element<Double>("targetLatency", isOptional = true)
        // With no fallback serializer, the format's serializers module must register one for
        // TargetSynchronizationConfig.
        element(
            "catchupConfig",
            ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()).descriptor,
            isOptional = true,
        )
        element(
            "fallbackConfig",
            ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()).descriptor,
            isOptional = true,
        )
        // Declared as a plain Double, so unlike targetLatency it cannot be null on the wire.
        element<Double>("minTimeShiftBufferDepth", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SourceLiveConfig {
        return decoder.decodeStructure(descriptor) {
            var targetLatency: Double? = null
            var catchupConfig: TargetSynchronizationConfig? = null
            var fallbackConfig: TargetSynchronizationConfig? = null
            var minTimeShiftBufferDepth = -40.0
            // Sequential formats deliver every element in order, so all four are read directly.
            if (decodeSequentially()) {
                // Decoded through the nullable path so an explicit null in the input is kept as
                // null rather than rejected.
                targetLatency = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Double.serializer(),
                )

                catchupConfig = decodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                )

                fallbackConfig = decodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                )
                minTimeShiftBufferDepth = decodeDoubleElement(descriptor, 3)
            } else {
                // Otherwise elements are read by reported index until DECODE_DONE, and any index
                // outside 0..3 throws UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        -1 /* DECODE_DONE */ -> break
                        0 -> {
                            // The value so far is passed as previousValue in case the element
                            // appears more than once.
                            targetLatency = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                Double.serializer(),
                                targetLatency,
                            )
                        }
                        1 -> catchupConfig = decodeSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                            catchupConfig,
                        )

                        2 -> fallbackConfig = decodeSerializableElement(
                            descriptor,
                            2,
                            ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                            fallbackConfig,
                        )

                        3 -> minTimeShiftBufferDepth = decodeDoubleElement(descriptor, 3)

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Elements that were not present fall back to the default configs
            SourceLiveConfig(
                targetLatency,
                catchupConfig ?: TargetSynchronizationConfig(playbackRate = 1.2f),
                fallbackConfig ?: TargetSynchronizationConfig(playbackRate = 0.95f),
                minTimeShiftBufferDepth = minTimeShiftBufferDepth,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SourceLiveConfig) {
        encoder.encodeStructure(descriptor) {
            // targetLatency is written only when it is non-null or defaults are requested; for
            // example a null latency produces no element and decodes back to null, while 4.0 is
            // written and read back as 4.0.
            var shouldEncode = shouldEncodeElementDefault(descriptor, 0)
            if (shouldEncode || value.targetLatency != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    Double.serializer(),
                    value.targetLatency,
                )
            }

            shouldEncode = shouldEncodeElementDefault(descriptor, 1)
            // Skipping relies on equals against a newly built config with playbackRate 1.2f,
            // matching the substitute used in deserialize.
            if (shouldEncode || value.catchupConfig != TargetSynchronizationConfig(playbackRate = 1.2f)) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                    value.catchupConfig,
                )
            }

            shouldEncode = shouldEncodeElementDefault(descriptor, 2)
            // Same check, here against the 0.95f fallback default that deserialize substitutes.
            if (shouldEncode || value.fallbackConfig != TargetSynchronizationConfig(playbackRate = 0.95f)) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(TargetSynchronizationConfig::class, null, emptyArray()),
                    value.fallbackConfig,
                )
            }

            shouldEncode = shouldEncodeElementDefault(descriptor, 3)
            // For example, a depth of -40.0 is omitted by default and restored as -40.0 on
            // decoding, while -60.0 is written.
            if (shouldEncode || value.minTimeShiftBufferDepth != -40.0) {
                encodeDoubleElement(descriptor, 3, value.minTimeShiftBufferDepth)
            }
        }
    }
}
