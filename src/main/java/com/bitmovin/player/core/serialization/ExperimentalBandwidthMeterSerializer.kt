/*
 * Serializes BandwidthMeterType.Experimental as three optional elements and rebuilds it with
 * defaults for any element that is absent. The defaults are SlidingPercentile(), 524288 and false.
 * On encoding, an element equal to its default is skipped unless the format asks for defaults to
 * be encoded. On decoding, the bitmask i records which of indices 0 to 2 were read. The final
 * values are then picked per bit, either the decoded value or the default. The defaults appear in
 * serialize, in the local initializers and in the final selection, so changing one means changing
 * all three places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.BandwidthMeterType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object ExperimentalBandwidthMeterSerializer : KSerializer<BandwidthMeterType.Experimental> {

    override val descriptor: SerialDescriptor
        = buildClassSerialDescriptor("com.bitmovin.player.api.BandwidthMeterType.Experimental") {
            // The mode is written polymorphically, so its concrete subclasses must be known to the
            // serializers module for both directions to work.
            element("bandwidthEstimationMode", PolymorphicSerializer(BandwidthEstimationMode::class).descriptor, isOptional = true)
            element<Long>("minBytesTransferred", isOptional = true)
            element<Boolean>("usePreloadHintsForBandwidthEstimation", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: BandwidthMeterType.Experimental) {
        encoder.encodeStructure(descriptor) {
            // Serialize a property if defaults are to be encoded or its value differs from the property default.
            if (shouldEncodeElementDefault(descriptor, 0) || value.bandwidthEstimationMode != BandwidthEstimationMode.SlidingPercentile()) {
                encodeSerializableElement(descriptor, 0, PolymorphicSerializer(BandwidthEstimationMode::class), value.bandwidthEstimationMode)
            }
            // 524288 is 512 × 1024, the default minimum number of bytes transferred.
            if (shouldEncodeElementDefault(descriptor, 1) || value.minBytesTransferred != 524288L) {
                encodeLongElement(descriptor, 1, (value.minBytesTransferred))
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.usePreloadHintsForBandwidthEstimation != false) {
                encodeBooleanElement(descriptor, 2, value.usePreloadHintsForBandwidthEstimation)
            }
        }
    }

    override fun deserialize(decoder: Decoder): BandwidthMeterType.Experimental {
        var mode: BandwidthEstimationMode? = null
        var minBytes: Long = 524288L
        var usePreloadHints: Boolean = false
        var decoding = true
        // Bit 0 marks bandwidthEstimationMode as read, bit 1 minBytesTransferred and bit 2
        // usePreloadHintsForBandwidthEstimation.
        var i = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) { // sequential decoding protocol
                mode = decodeSerializableElement(descriptor, 0, PolymorphicSerializer(BandwidthEstimationMode::class))
                minBytes = decodeLongElement(descriptor, 1)
                usePreloadHints = decodeBooleanElement(descriptor, 2)
                // Sequential decoding reads every element, so all three bits are set: 0b111 is 7.
                i = 0b_111
            } else {
                while(decoding) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // Passing the earlier mode as the old value lets the decoder merge or
                            // replace it if the key appears twice.
                            mode = decodeSerializableElement(descriptor, 0, PolymorphicSerializer(BandwidthEstimationMode::class),
                                mode)
                            i = i or (1 shl 0)
                        }
                        1 -> {
                            minBytes = decodeLongElement(descriptor, 1)
                            i = i or (1 shl 1)
                        }
                        2 -> {
                            usePreloadHints = decodeBooleanElement(descriptor, 2)
                            i = i or (1 shl 2)
                        }
                        // Ends the loop. Elements never seen keep their bit cleared and fall back
                        // to defaults below.
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Example: input holding only minBytesTransferred = 1000 leaves i = 2. Bit 0 is clear, so
        // the mode is SlidingPercentile(), minBytes is 1000, and the preload-hints flag is false
        // because bit 2 is clear.
        val bandwidthEstimationMode = if ((i and 1) == 0) BandwidthEstimationMode.SlidingPercentile() else mode!!
        val minBytesTransferred = if ((i and 2) == 0) (524288L) else minBytes
        val usePreloadHintsForBandwidthEstimation = if ((i and 4) == 0) false else usePreloadHints

        return BandwidthMeterType.Experimental(bandwidthEstimationMode, minBytesTransferred, usePreloadHintsForBandwidthEstimation)
    }

}
