/*
 * Converts PlaybackConfig to and from a structure of twelve optional elements, indexed 0 to 11 in
 * descriptor order. serialize writes an element only when its value differs from a hard-coded
 * default or when the encoder asks for defaults. deserialize seeds its locals with those same
 * defaults, so absent elements fall back to them. DecoderConfig goes through a contextual
 * serializer, the enums through simple enum serializers, and the codec priorities as string lists.
 * Keeping the default literals in serialize and deserialize identical is what makes an omitted
 * element round-trip to the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.decoder.DecoderConfig
import com.bitmovin.player.api.media.MediaFilter
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PlaybackConfigSerializer : KSerializer<PlaybackConfig> {
    /**
     * Every element is marked optional, so any subset of elements, including an empty structure,
     * decodes to a config. The index of each addElement call must match the numbers used in both
     * methods below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.PlaybackConfig", null, 12).apply {
            addElement("autoplay", true)
            addElement("muted", true)
            addElement("timeShift", true)
            addElement("videoCodecPriority", true)
            addElement("audioCodecPriority", true)
            addElement("decoderConfig", true)
            addElement("tunneledPlaybackEnabled", true)
            addElement("seekMode", true)
            addElement("audioFilter", true)
            addElement("videoFilter", true)
            addElement("handleAudioFocus", true)
            addElement("handleAudioBecomingNoisy", true)
        }

    override fun serialize(encoder: Encoder, value: PlaybackConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // For Boolean elements the condition tests against the default directly. autoplay defaults
        // to false, so it is written only when true, unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.isAutoplayEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.isAutoplayEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.isMuted) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, value.isMuted)
        }
        // timeShift is the only Boolean whose default is true, so here the negated value triggers
        // writing. Example: isTimeShiftEnabled false is always written, while true is skipped
        // under a format that omits defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || !value.isTimeShiftEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 2, value.isTimeShiftEnabled)
        }
        // List equality is order-sensitive, so the same codecs in a different order, or with an
        // extra entry, count as non-default and are written in full.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.videoCodecPriority != listOf("av1", "hevc", "hvc", "vp9", "avc")) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, ListSerializer(String.serializer()), value.videoCodecPriority)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.audioCodecPriority != listOf("ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40")) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, ListSerializer(String.serializer()), value.audioCodecPriority)
        }
        // The check relies on DecoderConfig equality against a freshly built instance. The
        // contextual serializer looks up a concrete DecoderConfig serializer in the format's
        // serializers module when encoding runs, so the format in use must register one.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.decoderConfig != DecoderConfig()) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, ContextualSerializer(DecoderConfig::class), value.decoderConfig)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.isTunneledPlaybackEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, value.isTunneledPlaybackEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.seekMode != SeekMode.Exact) {
            // The SeekMode and MediaFilter serializers are built on each call from values() under
            // the serial names given. Decoding repeats those names verbatim, so the two sides must
            // match.
            compositeEncoder.encodeSerializableElement(descriptor, 7, createSimpleEnumSerializer("com.bitmovin.player.api.SeekMode", SeekMode.values()), value.seekMode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.audioFilter != MediaFilter.Loose) {
            compositeEncoder.encodeSerializableElement(descriptor, 8, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), value.audioFilter)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.videoFilter != MediaFilter.Loose) {
            compositeEncoder.encodeSerializableElement(descriptor, 9, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), value.videoFilter)
        }
        // handleAudioFocus and handleAudioBecomingNoisy default to false here, so, like autoplay,
        // they appear in the output only when enabled, unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.handleAudioFocus) {
            compositeEncoder.encodeBooleanElement(descriptor, 10, value.handleAudioFocus)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.handleAudioBecomingNoisy) {
            compositeEncoder.encodeBooleanElement(descriptor, 11, value.handleAudioBecomingNoisy)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlaybackConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These initial values duplicate the defaults tested in serialize. Any element the input
        // omits keeps its value from here.
        var autoplay = false
        var muted = false
        var timeShift = true
        var videoCodecPriority = listOf("av1", "hevc", "hvc", "vp9", "avc")
        var audioCodecPriority = listOf("ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40")
        var decoderConfig = DecoderConfig()
        var tunneledPlaybackEnabled = false
        var seekMode = SeekMode.Exact
        var audioFilter = MediaFilter.Loose
        var videoFilter = MediaFilter.Loose
        var handleAudioFocus = false
        var handleAudioBecomingNoisy = false

        // In sequential mode the format supplies all twelve elements in index order, so every
        // default above is overwritten and none is read with a previous value.
        if (compositeDecoder.decodeSequentially()) {
            autoplay = compositeDecoder.decodeBooleanElement(descriptor, 0)
            muted = compositeDecoder.decodeBooleanElement(descriptor, 1)
            timeShift = compositeDecoder.decodeBooleanElement(descriptor, 2)
            videoCodecPriority = compositeDecoder.decodeSerializableElement(descriptor, 3, ListSerializer(String.serializer()))
            audioCodecPriority = compositeDecoder.decodeSerializableElement(descriptor, 4, ListSerializer(String.serializer()))
            decoderConfig = compositeDecoder.decodeSerializableElement(descriptor, 5, ContextualSerializer(DecoderConfig::class))
            tunneledPlaybackEnabled = compositeDecoder.decodeBooleanElement(descriptor, 6)
            seekMode = compositeDecoder.decodeSerializableElement(descriptor, 7, createSimpleEnumSerializer("com.bitmovin.player.api.SeekMode", SeekMode.values()))
            audioFilter = compositeDecoder.decodeSerializableElement(descriptor, 8, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()))
            videoFilter = compositeDecoder.decodeSerializableElement(descriptor, 9, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()))
            handleAudioFocus = compositeDecoder.decodeBooleanElement(descriptor, 10)
            handleAudioBecomingNoisy = compositeDecoder.decodeBooleanElement(descriptor, 11)
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> autoplay = compositeDecoder.decodeBooleanElement(descriptor, index)
                    1 -> muted = compositeDecoder.decodeBooleanElement(descriptor, index)
                    2 -> timeShift = compositeDecoder.decodeBooleanElement(descriptor, index)
                    // List, object and enum elements pass their current value as the previous
                    // value, which lets a format that supports it combine a repeated element with
                    // what was read before. Booleans simply overwrite.
                    3 -> videoCodecPriority = compositeDecoder.decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()), videoCodecPriority)
                    4 -> audioCodecPriority = compositeDecoder.decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()), audioCodecPriority)
                    5 -> decoderConfig = compositeDecoder.decodeSerializableElement(descriptor, index, ContextualSerializer(DecoderConfig::class), decoderConfig)
                    6 -> tunneledPlaybackEnabled = compositeDecoder.decodeBooleanElement(descriptor, index)
                    7 -> seekMode = compositeDecoder.decodeSerializableElement(descriptor, index, createSimpleEnumSerializer("com.bitmovin.player.api.SeekMode", SeekMode.values()), seekMode)
                    8 -> audioFilter = compositeDecoder.decodeSerializableElement(descriptor, index, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), audioFilter)
                    9 -> videoFilter = compositeDecoder.decodeSerializableElement(descriptor, index, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), videoFilter)
                    10 -> handleAudioFocus = compositeDecoder.decodeBooleanElement(descriptor, index)
                    11 -> handleAudioBecomingNoisy = compositeDecoder.decodeBooleanElement(descriptor, index)
                    // The loop exits only on DECODE_DONE. Any index outside 0 to 11 throws
                    // UnknownFieldException rather than being skipped.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Arguments are positional, so their order must follow the constructor. The null sits
        // between seekMode and audioFilter for a parameter that has no descriptor element, so
        // serialize never writes it and every decode passes null for it.
        return PlaybackConfig(
            autoplay,
            muted,
            timeShift,
            videoCodecPriority,
            audioCodecPriority,
            decoderConfig,
            tunneledPlaybackEnabled,
            seekMode,
            null,
            audioFilter,
            videoFilter,
            handleAudioFocus,
            handleAudioBecomingNoisy,
        )
    }
}
