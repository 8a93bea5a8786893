/*
 * Serializes LowLatencyConfig by hand against a class descriptor with three optional elements: a
 * target latency and two synchronization configs resolved contextually. Decoding starts from fixed
 * defaults and overwrites whatever elements arrive, supporting both sequential formats and
 * index-driven ones. Encoding skips any element equal to the same default unless the format asks
 * for defaults. The default values in deserialize and serialize must therefore stay in step, or a
 * round trip would change the config.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object LowLatencyConfigSerializer : KSerializer<LowLatencyConfig> {
    /**
     * Element indices 0, 1 and 2 follow declaration order here and are the indices hard-coded in
     * both serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.live.LowLatencyConfig") {
        element<Double>("targetLatency", isOptional = true)
        // The synchronization configs use ContextualSerializer with no fallback, so the format's
        // serializers module must register a serializer for LowLatencySynchronizationConfig or
        // both directions fail.
        element(
            "catchupConfig",
            ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()).descriptor,
            isOptional = true,
        )
        element(
            "fallbackConfig",
            ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()).descriptor,
            isOptional = true,
        )
    }

    override fun deserialize(decoder: Decoder): LowLatencyConfig {
        return decoder.decodeStructure(descriptor) {
            // Starting values before decoding: an absent targetLatency stays 5.0, and configs left
            // null are replaced after the loop.
            var targetLatency: Double = 5.0
            var catchupConfig: LowLatencySynchronizationConfig? = null
            var fallbackConfig: LowLatencySynchronizationConfig? = null
            // Sequential formats promise every element in declaration order, so all three are read
            // without consulting indices.
            if (decodeSequentially()) {
                targetLatency = decodeDoubleElement(descriptor, 0)
                catchupConfig = decodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                )
                fallbackConfig = decodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                )
            } else {
                // Index-driven formats report each present element by index until DECODE_DONE, so
                // elements may arrive in any order or be missing, and an index outside 0..2 throws
                // UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        -1 /* DECODE_DONE */ -> break
                        0 -> targetLatency = decodeDoubleElement(descriptor, 0)
                        // The value decoded so far is handed over as previousValue in case the
                        // element appears more than once.
                        1 -> catchupConfig = decodeSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                            catchupConfig,
                        )

                        2 -> fallbackConfig = decodeSerializableElement(
                            descriptor,
                            2,
                            ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                            fallbackConfig,
                        )

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Elements that were not present fall back to the default configs
            LowLatencyConfig(
                targetLatency = targetLatency,
                catchupConfig = catchupConfig ?: LowLatencySynchronizationConfig(playbackRate = 1.2f),
                fallbackConfig = fallbackConfig ?: LowLatencySynchronizationConfig(playbackRate = 0.95f),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: LowLatencyConfig) {
        encoder.encodeStructure(descriptor) {
            // Each element is written only if the format wants defaults or the value differs from
            // the default deserialize would assume; for example a targetLatency of 5.0 is omitted
            // by default while 3.0 is written, and decoding the omitted one yields 5.0 again.
            var shouldEncode = shouldEncodeElementDefault(descriptor, 0)
            if (shouldEncode || value.targetLatency != 5.0) {
                encodeDoubleElement(descriptor, 0, value.targetLatency)
            }

            shouldEncode = shouldEncodeElementDefault(descriptor, 1)
            // The comparison uses equals on a freshly built config, so whether this element is
            // skipped depends on LowLatencySynchronizationConfig equality.
            if (shouldEncode || value.catchupConfig != LowLatencySynchronizationConfig(playbackRate = 1.2f)) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                    value.catchupConfig,
                )
            }

            shouldEncode = shouldEncodeElementDefault(descriptor, 2)
            if (shouldEncode || value.fallbackConfig != LowLatencySynchronizationConfig(playbackRate = 0.95f)) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                    value.fallbackConfig,
                )
            }
        }
    }
}
