/*
 * Converts PlayerEvent.AdBreakStarted to and from a structure with one optional element, adBreak.
 * That element is resolved through a contextual serializer for AdBreak, which falls back to a
 * nullable polymorphic one. deserialize records in a bit mask whether adBreak was read and yields
 * null when it was not. serialize leaves the element out when it is null unless the format asks
 * for defaults, so an event with no ad break still comes back with null after a round trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AdBreakStartedSerializer : KSerializer<PlayerEvent.AdBreakStarted> {

    /**
     * One element sits at index 0, and the true flag marks it optional, so a decoder may omit it
     * without raising a missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted",
        null,
        1,
    ).apply {
        addElement("adBreak", true)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdBreakStarted {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were decoded
        var flag0 = 0
        var adBreak: AdBreak? = null
        // Formats that decode sequentially deliver every element in descriptor order, so index 0
        // is read directly without asking the decoder for indices.
        if (composite.decodeSequentially()) {
            adBreak = composite.decodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(
                    AdBreak::class,
                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                    emptyArray(),
                ),
            )
            flag0 = 1
        } else {
            var loop = true
            while (loop) {
                // Other formats name each element by index; if adBreak appears twice, it is
                // decoded again with the earlier value passed in as the previous value.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        adBreak = composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(
                                AdBreak::class,
                                PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                                emptyArray(),
                            ),
                            adBreak,
                        )
                        flag0 = flag0 or 1
                    }
                    else -> {
                        throw kotlinx.serialization.UnknownFieldException(index)
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // If bit 0 of flag0 is still unset, adBreak never appeared in the input, so the event is
        // built with null.
        return PlayerEvent.AdBreakStarted(adBreak = if ((flag0 and 1) == 0) null else adBreak)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdBreakStarted) {
        val composite = encoder.beginStructure(descriptor)
        // When adBreak is null and defaults are not requested, nothing is written; for example,
        // Json without encodeDefaults produces {} for an event with no ad break.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                0,
            ) || value.adBreak != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(
                    AdBreak::class,
                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                    emptyArray(),
                ),
                value.adBreak,
            )
        }
        composite.endStructure(descriptor)
    }
}
