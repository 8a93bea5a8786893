/*
 * Converts LiveConfig to and from kotlinx.serialization formats by hand, through a descriptor with
 * four optional elements. The low-latency config and each synchronization entry go through
 * ContextualSerializer, so their serializers are looked up at run time in the format's serializers
 * module. serialize skips elements equal to the defaults assumed here unless the format asks for
 * defaults. deserialize fills every element that did not arrive with those same defaults, tracking
 * arrivals in a bit mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LiveConfigSerializer : KSerializer<LiveConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.live.LiveConfig") {
        element("lowLatencyConfig", ContextualSerializer(LowLatencyConfig::class).descriptor, isOptional = true)
        // The list element wraps a contextual serializer per entry, so every entry's type must
        // resolve in the serializers module.
        element("synchronization", ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class)).descriptor, isOptional = true)
        element("liveEdgeOffset", Double.serializer().descriptor, isOptional = true)
        element("minTimeShiftBufferDepth", Double.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: LiveConfig) {
        val composite = encoder.beginStructure(descriptor)

        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.lowLatencyConfig != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(LowLatencyConfig::class), value.lowLatencyConfig)
        }
        // List inequality compares contents, so any empty list is skipped when defaults are not
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.synchronization != emptyList<SynchronizationConfigEntry>()) {
            composite.encodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class)), value.synchronization)
        }
        // The literals -1.0 here and -40.0 below are the defaults this object assumes; decoding
        // uses the same literals as fallbacks, so both sides must change together.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.liveEdgeOffset != -1.0) {
            composite.encodeDoubleElement(descriptor, 2, value.liveEdgeOffset)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.minTimeShiftBufferDepth != -40.0) {
            composite.encodeDoubleElement(descriptor, 3, value.minTimeShiftBufferDepth)
        }

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LiveConfig {
        val composite = decoder.beginStructure(descriptor)

        // Locals start at the same defaults serialize skips, so absent elements still produce the
        // expected values.
        var lowLatencyConfig: LowLatencyConfig? = null
        var synchronization: List<SynchronizationConfigEntry> = emptyList()
        var liveEdgeOffset = -1.0
        var minTimeShiftBufferDepth = -40.0
        // Bits 0 to 3 mark which elements were read; input holding only liveEdgeOffset leaves
        // 0b0100, which is 4, so the other three take their defaults.
        var seenMask = 0

        // When the format delivers every element in index order, all four are read in one pass and
        // the mask becomes 0b1111, which is 15.
        if (composite.decodeSequentially()) {
            lowLatencyConfig = composite.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(LowLatencyConfig::class))
            synchronization = composite.decodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class)))
            liveEdgeOffset = composite.decodeDoubleElement(descriptor, 2)
            minTimeShiftBufferDepth = composite.decodeDoubleElement(descriptor, 3)
            seenMask = 0b1111
        } else {
            // Keyed path: elements may arrive in any order or be missing; elements 0 and 1 pass
            // the value read so far as previousValue, and an unknown index throws
            // UnknownFieldException.
            var index = composite.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        lowLatencyConfig = composite.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(LowLatencyConfig::class), lowLatencyConfig)
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        synchronization = composite.decodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class)), synchronization)
                        seenMask = seenMask or (1 shl 1)
                    }
                    2 -> {
                        liveEdgeOffset = composite.decodeDoubleElement(descriptor, 2)
                        seenMask = seenMask or (1 shl 2)
                    }
                    3 -> {
                        minTimeShiftBufferDepth = composite.decodeDoubleElement(descriptor, 3)
                        seenMask = seenMask or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = composite.decodeElementIndex(descriptor)
            }
        }

        // endStructure must follow the last element read, matching the earlier beginStructure.
        composite.endStructure(descriptor)

        // Elements missing from the input fall back to the config's defaults.
        val lowLatencyConfigFinal = if (seenMask and (1 shl 0) != 0) lowLatencyConfig else null
        val synchronizationFinal = if (seenMask and (1 shl 1) != 0) synchronization else emptyList<SynchronizationConfigEntry>()
        val liveEdgeOffsetFinal = if (seenMask and (1 shl 2) != 0) liveEdgeOffset else -1.0
        val minTimeShiftBufferDepthFinal = if (seenMask and (1 shl 3) != 0) minTimeShiftBufferDepth else -40.0

        // Arguments are positional and must stay in the constructor's parameter order.
        return LiveConfig(lowLatencyConfigFinal, synchronizationFinal, liveEdgeOffsetFinal, minTimeShiftBufferDepthFinal)
    }
}
