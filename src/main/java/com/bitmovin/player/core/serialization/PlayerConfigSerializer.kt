/*
 * Converts PlayerConfig to and from a ten-element structure for kotlinx.serialization: an
 * optional, nullable key string plus nine nested config objects. The serializers for those nested
 * configs are looked up at run time in the format's serializers module through contextual().
 * serialize writes an element only when the format asks for defaults or when the value differs
 * from a freshly constructed default. deserialize accepts any subset of elements under either the
 * sequential or the indexed decoding protocol and fills the rest with defaults. Element indices 0
 * to 9 are shared by the descriptor, serialize, deserialize and the bit positions of the
 * decodedFields mask, so adding or reordering an element means changing all four together. The
 * network config has no element and is always rebuilt as NetworkConfig() on decoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig

import kotlin.reflect.KClass

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object PlayerConfigSerializer : KSerializer<PlayerConfig> {

    /**
     * Every element is optional, so a format such as JSON can skip absent keys instead of
     * reporting missing fields. The contextual descriptors carry only the class; the nested
     * structure comes from whatever serializer the module registers for it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.PlayerConfig") {
        // Index 0 is nullable, so an explicit null is accepted as well as an absent key.
        element("key", String.serializer().nullable.descriptor, isOptional = true)
        element("style", contextual(StyleConfig::class).descriptor, isOptional = true)

        element("playback", contextual(PlaybackConfig::class).descriptor, isOptional = true)

        element("licensing", contextual(LicensingConfig::class).descriptor, isOptional = true)
        element("advertising", contextual(AdvertisingConfig::class).descriptor, isOptional = true)
        // The serial name is "remotecontrol", all lowercase, and encoded input must use exactly
        // that key.
        element("remotecontrol", contextual(RemoteControlConfig::class).descriptor, isOptional = true)

        element("adaptation", contextual(AdaptationConfig::class).descriptor, isOptional = true)
        element("live", contextual(LiveConfig::class).descriptor, isOptional = true)
        element("tweaks", contextual(TweaksConfig::class).descriptor, isOptional = true)
        element("buffer", contextual(BufferConfig::class).descriptor, isOptional = true)
    }

    // A fresh contextual serializer without fallback, resolved through the serializers module
    private fun <T : Any> contextual(kClass: KClass<T>): KSerializer<T> =
        ContextualSerializer(kClass, null, emptyArray())

    /**
     * Each nested config is compared through its equals with a new default instance, and one equal
     * to the default is left out unless shouldEncodeElementDefault returns true (for Json that
     * follows encodeDefaults). Each branch calls contextual() again, which builds a new serializer
     * for every element written.
     */
    override fun serialize(encoder: Encoder, value: PlayerConfig) = encoder.encodeStructure(descriptor) {
        // A null key counts as the default, so when defaults are not encoded the key element
        // appears only when one is set.
        if (shouldEncodeElementDefault(descriptor, 0) || value.key != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.key)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.styleConfig != StyleConfig()) {
            encodeSerializableElement(descriptor, 1, contextual(StyleConfig::class), value.styleConfig)
        }

        if (shouldEncodeElementDefault(descriptor, 2) || value.playbackConfig != PlaybackConfig()) {
            encodeSerializableElement(descriptor, 2, contextual(PlaybackConfig::class), value.playbackConfig)
        }

        if (shouldEncodeElementDefault(descriptor, 3) || value.licensingConfig != LicensingConfig()) {
            encodeSerializableElement(descriptor, 3, contextual(LicensingConfig::class), value.licensingConfig)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.advertisingConfig != AdvertisingConfig()) {
            encodeSerializableElement(descriptor, 4, contextual(AdvertisingConfig::class), value.advertisingConfig)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.remoteControlConfig != RemoteControlConfig()) {
            encodeSerializableElement(descriptor, 5, contextual(RemoteControlConfig::class), value.remoteControlConfig)
        }

        if (shouldEncodeElementDefault(descriptor, 6) || value.adaptationConfig != AdaptationConfig()) {
            encodeSerializableElement(descriptor, 6, contextual(AdaptationConfig::class), value.adaptationConfig)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.liveConfig != LiveConfig()) {
            encodeSerializableElement(descriptor, 7, contextual(LiveConfig::class), value.liveConfig)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || value.tweaksConfig != TweaksConfig()) {
            encodeSerializableElement(descriptor, 8, contextual(TweaksConfig::class), value.tweaksConfig)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.bufferConfig != BufferConfig()) {
            encodeSerializableElement(descriptor, 9, contextual(BufferConfig::class), value.bufferConfig)
        }
    }

    /**
     * All ten slots start as null and are filled only when their element is read. The
     * decodedFields mask, not a null check, decides between the decoded value and a default, which
     * matters for key, where null is a legal decoded value.
     */
    override fun deserialize(decoder: Decoder): PlayerConfig = decoder.decodeStructure(descriptor) {
        var key: String? = null
        var styleConfig: StyleConfig? = null
        var playbackConfig: PlaybackConfig? = null
        var licensingConfig: LicensingConfig? = null
        var advertisingConfig: AdvertisingConfig? = null
        var remoteControlConfig: RemoteControlConfig? = null
        var adaptationConfig: AdaptationConfig? = null
        var liveConfig: LiveConfig? = null
        var tweaksConfig: TweaksConfig? = null
        var bufferConfig: BufferConfig? = null

        var decodedFields = 0
        // In sequential mode the format supplies every element in descriptor order, so all ten are
        // read without consulting decodeElementIndex.
        if (decodeSequentially()) { // sequential decoding protocol
            key = decodeNullableSerializableElement(descriptor, 0, String.serializer())
            styleConfig = decodeSerializableElement(descriptor, 1, contextual(StyleConfig::class))

            playbackConfig = decodeSerializableElement(descriptor, 2, contextual(PlaybackConfig::class))

            licensingConfig = decodeSerializableElement(descriptor, 3, contextual(LicensingConfig::class))
            advertisingConfig = decodeSerializableElement(descriptor, 4, contextual(AdvertisingConfig::class))
            remoteControlConfig = decodeSerializableElement(descriptor, 5, contextual(RemoteControlConfig::class))

            adaptationConfig = decodeSerializableElement(descriptor, 6, contextual(AdaptationConfig::class))
            liveConfig = decodeSerializableElement(descriptor, 7, contextual(LiveConfig::class))
            tweaksConfig = decodeSerializableElement(descriptor, 8, contextual(TweaksConfig::class))
            bufferConfig = decodeSerializableElement(descriptor, 9, contextual(BufferConfig::class))
            // 1023 is binary 1111111111, one bit for each index 0 through 9, so no default is
            // chosen when building the result on this path.
            decodedFields = 1023 // all fields were decoded
        } else {
            while (true) {
                // Elements may arrive in any order and in any subset, and each branch stores the
                // value and sets bit 1 shl index. For example, input carrying only live and buffer
                // leaves decodedFields = 128 + 512 = 640. An index outside 0..9 is rejected with
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current value is passed back as the previous value, so if an element
                        // repeats, the decoder is handed what was read before; the bit stays set
                        // either way.
                        key = decodeNullableSerializableElement(descriptor, 0, String.serializer(), key)
                        decodedFields = decodedFields or (1 shl 0)
                    }
                    1 -> {
                        styleConfig =
                            decodeSerializableElement(descriptor, 1, contextual(StyleConfig::class), styleConfig)
                        decodedFields = decodedFields or (1 shl 1)
                    }
                    2 -> {
                        playbackConfig =
                            decodeSerializableElement(descriptor, 2, contextual(PlaybackConfig::class), playbackConfig)
                        decodedFields = decodedFields or (1 shl 2)
                    }

                    3 -> {
                        licensingConfig =
                            decodeSerializableElement(descriptor, 3, contextual(LicensingConfig::class), licensingConfig)
                        decodedFields = decodedFields or (1 shl 3)
                    }
                    4 -> {
                        advertisingConfig =
                            decodeSerializableElement(descriptor, 4, contextual(AdvertisingConfig::class), advertisingConfig)
                        decodedFields = decodedFields or (1 shl 4)
                    }
                    5 -> {
                        remoteControlConfig =
                            decodeSerializableElement(descriptor, 5, contextual(RemoteControlConfig::class), remoteControlConfig)
                        decodedFields = decodedFields or (1 shl 5)
                    }

                    6 -> {
                        adaptationConfig =
                            decodeSerializableElement(descriptor, 6, contextual(AdaptationConfig::class), adaptationConfig)
                        decodedFields = decodedFields or (1 shl 6)
                    }
                    7 -> {
                        liveConfig =
                            decodeSerializableElement(descriptor, 7, contextual(LiveConfig::class), liveConfig)
                        decodedFields = decodedFields or (1 shl 7)
                    }
                    8 -> {
                        tweaksConfig =
                            decodeSerializableElement(descriptor, 8, contextual(TweaksConfig::class), tweaksConfig)
                        decodedFields = decodedFields or (1 shl 8)
                    }
                    9 -> {
                        bufferConfig =
                            decodeSerializableElement(descriptor, 9, contextual(BufferConfig::class), bufferConfig)
                        decodedFields = decodedFields or (1 shl 9)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Arguments are positional and follow PlayerConfig's constructor order, with
        // NetworkConfig() placed between adaptation and live. A default instance is built for each
        // cleared bit, so with decodedFields = 640 only liveConfig and bufferConfig come from the
        // input. The !! cannot fail on a set bit, because each nested decode returns a non-null
        // value before its bit is set.
        PlayerConfig(
            if (((decodedFields and (1 shl 0)) == 0)) null else key,
            if (((decodedFields and (1 shl 1)) == 0)) StyleConfig() else styleConfig!!,

            if (((decodedFields and (1 shl 2)) == 0)) PlaybackConfig() else playbackConfig!!,

            if (((decodedFields and (1 shl 3)) == 0)) LicensingConfig() else licensingConfig!!,
            if (((decodedFields and (1 shl 4)) == 0)) AdvertisingConfig() else advertisingConfig!!,
            if (((decodedFields and (1 shl 5)) == 0)) RemoteControlConfig() else remoteControlConfig!!,

            if (((decodedFields and (1 shl 6)) == 0)) AdaptationConfig() else adaptationConfig!!,
            NetworkConfig(),
            if (((decodedFields and (1 shl 7)) == 0)) LiveConfig() else liveConfig!!,
            if (((decodedFields and (1 shl 8)) == 0)) TweaksConfig() else tweaksConfig!!,
            if (((decodedFields and (1 shl 9)) == 0)) BufferConfig() else bufferConfig!!,
        )
    }
}
