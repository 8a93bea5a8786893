/*
 * Converts PlayerEvent.VrStereoChanged to and from a one-element structure. Its only element,
 * "stereo", carries the event's isStereo flag as a boolean. deserialize reads it either in fixed
 * order or by index, then rebuilds the event from it. An absent element is treated as an error,
 * not as a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object VrStereoChangedEventSerializer : KSerializer<PlayerEvent.VrStereoChanged> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged",
        null,
        1
    ).apply {
        // The element is required, so input without "stereo" fails in deserialize.
        addElement("stereo", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VrStereoChanged) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(
            descriptor,
            index = 0,
            value = value.isStereo
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VrStereoChanged {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // false is only a placeholder. It never reaches the result, because a missing element
        // throws below.
        var stereo = false
        // Bit mask of the elements that were read
        var seen = 0

        if (compositeDecoder.decodeSequentially()) {
            stereo = compositeDecoder.decodeBooleanElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        stereo = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        // A repeated stereo element overwrites the earlier value.
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen stays 0 when the structure closes without element 0, and throwMissingFieldException
        // then names stereo as missing.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return PlayerEvent.VrStereoChanged(stereo)
    }
}
