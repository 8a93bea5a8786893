/*
 * Converts BufferConfig to and from a structure of three optional elements: audioAndVideo,
 * startupThreshold and restartThreshold. deserialize starts from defaults (a new
 * BufferMediaTypeConfig, 2.5 and 5.0) and tracks which elements arrived in a three-bit mask. Every
 * element whose bit stays clear gets its default. serialize mirrors this by omitting any element
 * equal to its default unless the format asks for defaults, so omitted elements decode back to the
 * same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BufferConfigSerializer : KSerializer<BufferConfig> {

    /**
     * Element indices 0, 1 and 2 match bits 1, 2 and 4 of the mask used in deserialize, and all
     * three are marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.buffer.BufferConfig",
        null,
        3,
    ).apply {
        addElement("audioAndVideo", true)
        addElement("startupThreshold", true)
        addElement("restartThreshold", true)
    }

    override fun deserialize(decoder: Decoder): BufferConfig {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were decoded
        var flag0 = 0
        var audioAndVideo: BufferMediaTypeConfig? = null
        var startupThreshold = 2.5
        var restartThreshold = 5.0
        // Sequential formats supply all three elements in order, so the mask is set to 7 (binary
        // 111) in one step.
        if (composite.decodeSequentially()) {
            audioAndVideo = composite.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(BufferMediaTypeConfig::class, null, emptyArray()),
            )
            startupThreshold = composite.decodeDoubleElement(
                descriptor,
                1,
            )
            restartThreshold = composite.decodeDoubleElement(
                descriptor,
                2,
            )
            flag0 = 7
        } else {
            var loop = true
            while (loop) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // audioAndVideo is resolved through the contextual serializer registered
                        // for BufferMediaTypeConfig. No fallback is given, so the format's
                        // serializers module must register one.
                        audioAndVideo = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(BufferMediaTypeConfig::class, null, emptyArray()),
                            audioAndVideo,
                        )
                        flag0 = flag0 or 1
                    }
                    1 -> {
                        startupThreshold = composite.decodeDoubleElement(
                            descriptor,
                            1,
                        )
                        flag0 = flag0 or 2
                    }
                    2 -> {
                        restartThreshold = composite.decodeDoubleElement(
                            descriptor,
                            2,
                        )
                        flag0 = flag0 or 4
                    }
                    else -> {
                        // Any index beyond 2 is rejected rather than skipped.
                        throw kotlinx.serialization.UnknownFieldException(index)
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input holding only startupThreshold = 1.0 leaves mask 2, so the result has
        // startupThreshold 1.0, restartThreshold 5.0 and a default BufferMediaTypeConfig. Bit 0 is
        // set only after audioAndVideo is assigned, and only then is the non-null assertion
        // reached.
        return BufferConfig(
            audioAndVideo = if ((flag0 and 1) == 0) BufferMediaTypeConfig() else audioAndVideo!!,
            startupThreshold = if ((flag0 and 2) == 0) 2.5 else startupThreshold,
            restartThreshold = if ((flag0 and 4) == 0) 5.0 else restartThreshold,
        )
    }

    override fun serialize(encoder: Encoder, value: BufferConfig) {
        val composite = encoder.beginStructure(descriptor)
        // Each element is written when the format requests defaults, and otherwise only when it
        // differs from its default; both branches make the same encode call.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                0,
            )
        ) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(BufferMediaTypeConfig::class, null, emptyArray()),
                value.audioAndVideo,
            )
        } else if (value.audioAndVideo != BufferMediaTypeConfig()) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(BufferMediaTypeConfig::class, null, emptyArray()),
                value.audioAndVideo,
            )
        }
        // The thresholds are compared with compareTo against the default, so 2.5 is omitted while
        // 2.500001 or NaN is written.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                1,
            )
        ) {
            composite.encodeDoubleElement(
                descriptor,
                1,
                value.startupThreshold,
            )
        } else if (value.startupThreshold.compareTo(2.5) != 0) {
            composite.encodeDoubleElement(
                descriptor,
                1,
                value.startupThreshold,
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                2,
            )
        ) {
            composite.encodeDoubleElement(
                descriptor,
                2,
                value.restartThreshold,
            )
        } else if (value.restartThreshold.compareTo(5.0) != 0) {
            composite.encodeDoubleElement(
                descriptor,
                2,
                value.restartThreshold,
            )
        }
        composite.endStructure(descriptor)
    }
}
