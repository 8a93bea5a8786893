/*
 * Converts AdaptationConfig to and from any kotlinx.serialization format by hand, through one
 * class descriptor with five optional elements. serialize walks the elements in index order and
 * writes each one only when the format asks for defaults or the value differs from the default
 * assumed here. deserialize reads the elements back, either in one fixed pass or keyed by index,
 * and records in a bit mask which ones arrived. Elements that never arrived take those same
 * defaults before the config is built, so a value written with defaults skipped reads back with
 * the same five values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.AdaptationConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdaptationConfigSerializer : KSerializer<AdaptationConfig> {
    /**
     * Element indices follow declaration order, 0 through 4, and every when branch, mask bit and
     * constructor argument below relies on that order, so inserting or reordering an element
     * shifts them all; isOptional lets a format accept input that omits the key.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.media.AdaptationConfig") {
        element("initialBandwidthEstimateOverride", Long.serializer().descriptor, isOptional = true)
        element("maxSelectableVideoBitrate", Int.serializer().descriptor, isOptional = true)
        element("allowRebuffering", Boolean.serializer().descriptor, isOptional = true)
        element("preload", Boolean.serializer().descriptor, isOptional = true)
        element("qualityStabilityBalance", Float.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AdaptationConfig) {
        val composite = encoder.beginStructure(descriptor)

        // shouldEncodeElementDefault is true when the format is set to write defaults; otherwise
        // the element is written only when it is not null.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.initialBandwidthEstimateOverride != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.initialBandwidthEstimateOverride)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.maxSelectableVideoBitrate != AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE) {
            composite.encodeIntElement(descriptor, 1, value.maxSelectableVideoBitrate)
        }
        // Rebuffering defaults to allowed here, so with defaults skipped only false is ever
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !value.isRebufferingAllowed) {
            composite.encodeBooleanElement(descriptor, 2, value.isRebufferingAllowed)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.preload != AdaptationConfig.DEFAULT_PRELOAD) {
            composite.encodeBooleanElement(descriptor, 3, value.preload)
        }
        // The comparison is exact, so 0.5F is skipped while 0.51F is written.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.qualityStabilityBalance != 0.5F) {
            composite.encodeFloatElement(descriptor, 4, value.qualityStabilityBalance)
        }

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdaptationConfig {
        val composite = decoder.beginStructure(descriptor)

        // Each local starts at the same default that serialize skips, so the result is correct
        // even when an element is absent from the input.
        var initialBandwidthEstimateOverride: Long? = null
        var maxSelectableVideoBitrate: Int = AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE
        var isRebufferingAllowed = true
        var preload: Boolean = AdaptationConfig.DEFAULT_PRELOAD
        var qualityStabilityBalance = 0.5F
        // Bit i records that element i was decoded; for input holding only preload the mask ends
        // as 0b01000, which is 8.
        var seenMask = 0

        // When the format promises every element in index order, all five are read straight
        // through and the mask is set to all five bits, 31.
        if (composite.decodeSequentially()) {
            initialBandwidthEstimateOverride = composite.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), null)
            maxSelectableVideoBitrate = composite.decodeIntElement(descriptor, 1)
            isRebufferingAllowed = composite.decodeBooleanElement(descriptor, 2)
            preload = composite.decodeBooleanElement(descriptor, 3)
            qualityStabilityBalance = composite.decodeFloatElement(descriptor, 4)
            seenMask = 0b11111
        } else {
            // Otherwise indices arrive in input order until DECODE_DONE; a repeated primitive key
            // overwrites the earlier value, and any index outside 0 to 4 throws
            // UnknownFieldException.
            var index = composite.decodeElementIndex(descriptor)
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        initialBandwidthEstimateOverride = composite.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), initialBandwidthEstimateOverride)
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        maxSelectableVideoBitrate = composite.decodeIntElement(descriptor, 1)
                        seenMask = seenMask or (1 shl 1)
                    }
                    2 -> {
                        isRebufferingAllowed = composite.decodeBooleanElement(descriptor, 2)
                        seenMask = seenMask or (1 shl 2)
                    }
                    3 -> {
                        preload = composite.decodeBooleanElement(descriptor, 3)
                        seenMask = seenMask or (1 shl 3)
                    }
                    4 -> {
                        qualityStabilityBalance = composite.decodeFloatElement(descriptor, 4)
                        seenMask = seenMask or (1 shl 4)
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = composite.decodeElementIndex(descriptor)
            }
        }

        // endStructure closes the structure opened by beginStructure and comes only after the last
        // element has been read.
        composite.endStructure(descriptor)

        // Elements missing from the input fall back to the config's defaults.
        val initialBandwidthEstimateOverrideFinal = if (seenMask and (1 shl 0) != 0) initialBandwidthEstimateOverride else null
        val maxSelectableVideoBitrateFinal = if (seenMask and (1 shl 1) != 0) maxSelectableVideoBitrate else AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE
        val isRebufferingAllowedFinal = if (seenMask and (1 shl 2) != 0) isRebufferingAllowed else true
        val preloadFinal = if (seenMask and (1 shl 3) != 0) preload else AdaptationConfig.DEFAULT_PRELOAD
        val qualityStabilityBalanceFinal = if (seenMask and (1 shl 4) != 0) qualityStabilityBalance else 0.5F

        // Arguments are passed by position, so their order must match the constructor's parameter
        // order.
        return AdaptationConfig(initialBandwidthEstimateOverrideFinal, maxSelectableVideoBitrateFinal, isRebufferingAllowedFinal, preloadFinal, qualityStabilityBalanceFinal)
    }
}
