/*
 * Hand-written kotlinx.serialization serializer for LowLatencySynchronizationConfig, built on
 * internal library APIs that the file-level suppression makes reachable. The descriptor declares
 * three elements: two optional thresholds and a required playbackRate. deserialize records in a
 * bit mask which elements arrived, rejects input lacking playbackRate, and fills absent thresholds
 * from the private defaults. serialize leaves out a threshold equal to its default unless the
 * format asks for defaults, so decoding its output restores the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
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

@OptIn(InternalSerializationApi::class)
internal object LowLatencySynchronizationConfigSerializer : KSerializer<LowLatencySynchronizationConfig> {

    /**
     * Declaration order fixes the indices 0..2 that both methods use; the boolean marks an element
     * as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.live.LowLatencySynchronizationConfig", null, 3).apply {
            addElement("playbackRateThreshold", true)
            addElement("seekThreshold", true)
            addElement("playbackRate", false)
        }

    override fun deserialize(decoder: Decoder): LowLatencySynchronizationConfig {
        var playbackRateThreshold = 0.0
        var seekThreshold = 0.0
        var playbackRate = 0.0f
        // Bit mask of the element indices present in the input
        var seen = 0

        decoder.decodeStructure(descriptor) {
            // Sequential formats deliver every element in declaration order
            if (decodeSequentially()) {
                playbackRateThreshold = decodeDoubleElement(descriptor, 0)
                seekThreshold = decodeDoubleElement(descriptor, 1)
                playbackRate = decodeFloatElement(descriptor, 2)
                // 7 sets bits 1, 2 and 4, marking all three elements as present.
                seen = 7
            } else {
                while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        0 -> {
                            playbackRateThreshold = decodeDoubleElement(descriptor, index)
                            seen = seen or 1
                        }
                        1 -> {
                            seekThreshold = decodeDoubleElement(descriptor, index)
                            seen = seen or 2
                        }
                        2 -> {
                            playbackRate = decodeFloatElement(descriptor, index)
                            seen = seen or 4
                        }
                        // DECODE_DONE ends the object; any index outside 0..2 raises
                        // UnknownFieldException instead of being skipped.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Bit 4 (playbackRate) is required. For example, input holding only seekThreshold gives
        // seen = 2, so this check throws a missing-field exception naming playbackRate.
        if ((seen and 4) != 4) {
            throwMissingFieldException(seen, 4, descriptor)
        }

        // An absent optional element takes its default, e.g. {"playbackRate":1.2} yields
        // playbackRateThreshold 1.0 and seekThreshold 4.0.
        return LowLatencySynchronizationConfig(
            playbackRateThreshold = if ((seen and 1) != 0) {
                playbackRateThreshold
            } else {
                DEFAULT_PLAYBACK_RATE_THRESHOLD
            },
            seekThreshold = if ((seen and 2) != 0) {
                seekThreshold
            } else {
                DEFAULT_SEEK_THRESHOLD
            },
            playbackRate = playbackRate,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: LowLatencySynchronizationConfig,
    ) {
        encoder.encodeStructure(descriptor) {
            // compareTo orders doubles totally, so NaN equals NaN and -0.0 differs from 0.0; a
            // value equal to its default is omitted unless shouldEncodeElementDefault says the
            // format wants defaults.
            if (shouldEncodeElementDefault(descriptor, 0) ||
                value.playbackRateThreshold.compareTo(DEFAULT_PLAYBACK_RATE_THRESHOLD) != 0
            ) {
                encodeDoubleElement(descriptor, 0, value.playbackRateThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 1) ||
                value.seekThreshold.compareTo(DEFAULT_SEEK_THRESHOLD) != 0
            ) {
                encodeDoubleElement(descriptor, 1, value.seekThreshold)
            }
            // playbackRate is required, so it is always written.
            encodeFloatElement(descriptor, 2, value.playbackRate)
        }
    }

    /**
     * These defaults fill absent elements on decode and decide omission on encode, so changing one
     * affects both directions.
     */
    private const val DEFAULT_PLAYBACK_RATE_THRESHOLD = 1.0
    private const val DEFAULT_SEEK_THRESHOLD = 4.0
}
