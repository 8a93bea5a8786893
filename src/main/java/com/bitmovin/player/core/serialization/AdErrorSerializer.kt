/*
 * Converts PlayerEvent.AdError to and from a four-element structure (adItem, code, message,
 * adConfig) with kotlinx.serialization. serialize hands off to encodeValue, which writes the
 * elements in descriptor index order. deserialize reads them either in one sequential pass or by
 * index lookup, recording each element in a bit mask so it can reject input that lacks any of the
 * first three. adItem is resolved through the format's serializers module, and adConfig falls back
 * to a nullable polymorphic serializer when the module has no contextual entry for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AdErrorSerializer : KSerializer<PlayerEvent.AdError> {

    /**
     * No fallback is given, so the encoder's serializers module must supply an AdItem serializer
     * at runtime or encoding a non-null adItem fails.
     */
    private val adItemSerializer: KSerializer<AdItem> = ContextualSerializer(AdItem::class)

    /**
     * The cast is needed because .nullable yields KSerializer<AdConfig?>. The polymorphic fallback
     * picks the concrete subclass serializer from the module's polymorphic registrations.
     */
    @Suppress("UNCHECKED_CAST")
    private val adConfigSerializer: KSerializer<AdConfig> = ContextualSerializer(
        AdConfig::class,
        PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>,
        emptyArray()
    )

    /**
     * Element order fixes indices 0 to 3, which encodeValue and deserialize both rely on. Only
     * adConfig is marked optional, so only it may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdError", null, 4).apply {
        addElement("adItem", false)
        addElement("code", false)
        addElement("message", false)
        addElement("adConfig", true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdError) {
        encodeValue(encoder, value)
    }

    fun encodeValue(encoder: Encoder, value: PlayerEvent.AdError) {
        with(encoder.beginStructure(descriptor)) {
            encodeNullableSerializableElement(descriptor, 0, adItemSerializer, value.adItem)
            encodeIntElement(descriptor, 1, value.code)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.message)
            // A null adConfig is skipped unless the format asks for defaults to be encoded. For
            // example, JSON without encodeDefaults drops the key entirely.
            if (shouldEncodeElementDefault(descriptor, 3) || value.adConfig != null) {
                encodeNullableSerializableElement(descriptor, 3, adConfigSerializer, value.adConfig)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdError {
        with(decoder.beginStructure(descriptor)) {
            var adItem: AdItem? = null
            // Placeholder only: if code is not read, bit 2 stays unset and the required-field
            // check throws, so this 0 never reaches a returned event.
            var code = 0
            var message: String? = null
            var adConfig: AdConfig? = null
            // Bit mask of the decoded elements
            var seen = 0

            // In sequential mode the format supplies every element in order, so all four are read
            // and seen becomes 15 (bits 1, 2, 4 and 8).
            if (decodeSequentially()) {
                adItem = decodeNullableSerializableElement(descriptor, 0, adItemSerializer, null)
                code = decodeIntElement(descriptor, 1)
                message = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                adConfig = decodeNullableSerializableElement(descriptor, 3, adConfigSerializer, null)
                seen = 15
            } else {
                // Indices may arrive in any order. Each branch ORs in its own bit, and a repeated
                // element is decoded again with the earlier value passed as the previous one.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        0 -> {
                            adItem = decodeNullableSerializableElement(descriptor, index, adItemSerializer, adItem)
                            seen = seen or 1
                        }
                        1 -> {
                            code = decodeIntElement(descriptor, index)
                            seen = seen or 2
                        }
                        2 -> {
                            message = decodeNullableSerializableElement(descriptor, index, String.serializer(), message)
                            seen = seen or 4
                        }
                        3 -> {
                            adConfig = decodeNullableSerializableElement(descriptor, index, adConfigSerializer, adConfig)
                            seen = seen or 8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)

            // adItem, code and message are required
            if (7 != (seen and 7)) {
                // Example: input with adItem and code but no message gives seen = 3, and 3 and 7 =
                // 3 ≠ 7, so a MissingFieldException is thrown for the element behind bit 4.
                throwMissingFieldException(seen, 7, descriptor)
            }

            // adConfig stays null when the input omitted it.
            return PlayerEvent.AdError(adItem, code, message, adConfig)
        }
    }
}
