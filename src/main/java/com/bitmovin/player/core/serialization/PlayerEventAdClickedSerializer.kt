/*
 * Converts PlayerEvent.AdClicked to and from a one-element structure holding the nullable
 * clickThroughUrl string. serialize writes the value through String.serializer(), encoding null as
 * null. deserialize reads the value in fixed order or by index, and a seen flag requires the
 * element to have appeared before the event is constructed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PlayerEventAdClickedSerializer : KSerializer<PlayerEvent.AdClicked> {
    /**
     * The element is required, so its key must be present even though its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdClicked", null, 1).apply {
            addElement("clickThroughUrl", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdClicked) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.clickThroughUrl)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdClicked {
        // Null is also the starting value, so seen, not the url, distinguishes a present null from
        // an absent key.
        var clickThroughUrl: String? = null
        var seen = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                clickThroughUrl = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                seen = 1
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // The value decoded so far is passed as the previous value, which a
                            // decoder may use if the key repeats. Either way, seen stays 1.
                            clickThroughUrl = decodeNullableSerializableElement(descriptor, 0, String.serializer(), clickThroughUrl)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // An input with no clickThroughUrl element leaves seen at 0 and throws. An input with the
        // element set to null passes and yields AdClicked(null).
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.AdClicked(clickThroughUrl)
    }
}
