/*
 * Serializes the ad-manifest-load event as a two-element structure: a required adConfig at index 0
 * and an optional, nullable adBreak at index 1. Both values go through contextual serializers,
 * which use a serializer registered in the format's module and otherwise fall back to polymorphic
 * serialization. Encoding leaves out a null adBreak unless the format asks for defaults. Decoding
 * reads both elements in order, or loops over indices and marks each one in a bit mask. Only
 * adConfig must be present, and an absent adBreak becomes null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Needed for the cast of the nullable polymorphic serializer to KSerializer<AdBreak>, which only
 * changes the static type.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AdManifestLoadSerializer : KSerializer<PlayerEvent.AdManifestLoad> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdManifestLoad",
        null,
        2,
    ).apply {
        // The false flag makes adConfig required, and the true flag on the next line makes adBreak
        // optional.
        addElement("adConfig", false)
        addElement("adBreak", true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoad) {
        encoder.encodeStructure(descriptor) {
            // The empty array means no type-argument serializers are passed to the contextual
            // lookup for AdConfig.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), arrayOf()),
                value.adConfig,
            )
            // A null adBreak is skipped unless the format encodes defaults, for example Json with
            // encodeDefaults enabled; the decoder then turns the missing element back into null.
            if (shouldEncodeElementDefault(descriptor, 1) || value.adBreak != null) {
                // The nullable wrapper lets an explicit null be written when defaults are encoded.
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        arrayOf(),
                    ),
                    value.adBreak,
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdManifestLoad {
        // Both locals start as null and are filled while decoding; the later adConfig!! relies on
        // the bit check that comes first.
        var adConfig: AdConfig? = null
        var adBreak: AdBreak? = null
        // Bit mask of the elements that were read
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // In the sequential path both elements are read in order, so seen is set straight to
            // 3, with bits 1 and 2 both on.
            if (decodeSequentially()) {
                adConfig = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), arrayOf()),
                    null,
                )
                adBreak = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        arrayOf(),
                    ),
                    null,
                )
                seen = 3
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // The value decoded so far is passed as the previous value, so a
                            // repeated key is decoded with the earlier result available.
                            adConfig = decodeSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), arrayOf()),
                                adConfig,
                            )
                            // Bit 1 marks adConfig and bit 2 marks adBreak; or-ing keeps any bit
                            // set earlier.
                            seen = seen or 1
                        }

                        1 -> {
                            adBreak = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(
                                    AdBreak::class,
                                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                                    arrayOf(),
                                ),
                                adBreak,
                            )
                            seen = seen or 2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Only bit 1 is required. For example, seen = 2 (only adBreak) gives 2 and 1 = 0, which
        // throws, while seen = 1 passes and adBreak becomes null.
        if ((seen and 1) != 1) {
            // The required mask 1 lets the descriptor report adConfig by name.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // adBreak is optional and falls back to null when absent
        return PlayerEvent.AdManifestLoad(adConfig!!, if ((seen and 2) != 0) adBreak else null)
    }
}
