/*
 * Encodes and decodes the ad-break-finished player event as a structure with one optional element,
 * adBreak, at index 0. Both directions use the same element serializer. It first looks for a
 * contextual AdBreak serializer in the serializers module, and if none is registered it falls back
 * to polymorphic handling of a nullable AdBreak. serialize skips the element when it is null and
 * the format does not ask for defaults. deserialize treats an absent element as null, so the two
 * directions stay symmetric.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AdBreakFinishedSerializer : KSerializer<PlayerEvent.AdBreakFinished> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdBreakFinished", null, 1).apply {
            // Marked optional, so input without adBreak decodes to null instead of failing with a
            // missing-field error.
            addElement("adBreak", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PlayerEvent.AdBreakFinished) {
        with(encoder.beginStructure(descriptor)) {
            // A null adBreak is left out unless the format encodes defaults; a non-null one is
            // always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.adBreak != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        emptyArray()
                    ),
                    value.adBreak
                )
            }
            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PlayerEvent.AdBreakFinished {
        var adBreak: AdBreak? = null
        with(decoder.beginStructure(descriptor)) {
            // Sequential formats deliver every element in declaration order, so index 0 is read
            // directly without asking for indices.
            if (decodeSequentially()) {
                adBreak = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        emptyArray()
                    ),
                    null
                )
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // The current value is passed as the previous one; a repeated adBreak key
                        // decodes again and the assignment replaces the earlier result.
                        0 -> adBreak = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(
                                AdBreak::class,
                                PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                                emptyArray()
                            ),
                            adBreak
                        )
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        return PlayerEvent.AdBreakFinished(adBreak = adBreak)
    }
}
