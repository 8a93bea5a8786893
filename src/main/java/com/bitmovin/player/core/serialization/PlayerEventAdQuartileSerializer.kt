/*
 * Serializes PlayerEvent.AdQuartile as a structure with one required element, quartile. Its
 * AdQuartile value is written and read through an enum serializer built from AdQuartile.values()
 * under the enum's qualified name. Decoding follows the generated-serializer pattern: a sequential
 * path, or an index loop that records seen elements in a bit mask, then a missing-field check
 * before the event is built. The internal descriptor and helper functions require the suppression
 * and the opt-in above.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PlayerEventAdQuartileSerializer : KSerializer<PlayerEvent.AdQuartile> {
    /**
     * Size 1, and addElement with false marks quartile as not optional, so decoding requires it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdQuartile",
        null,
        1
    ).apply {
        addElement("quartile", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdQuartile) {
        encoder.encodeStructure(descriptor) {
            // Element index 0 is quartile. A fresh enum serializer is created on every call.
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = createSimpleEnumSerializer(
                    "com.bitmovin.player.api.advertising.AdQuartile",
                    AdQuartile.values()
                ),
                value = value.quartile
            )
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdQuartile {
        var quartile: AdQuartile? = null
        // Bit mask of the elements that were read
        var seenElements = 0

        decoder.decodeStructure(descriptor) {
            // A sequential decoder supplies elements in descriptor order, so index 0 is read
            // directly and its bit is set without a loop.
            if (decodeSequentially()) {
                quartile = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = createSimpleEnumSerializer(
                        "com.bitmovin.player.api.advertising.AdQuartile",
                        AdQuartile.values()
                    ),
                    previousValue = null
                )
                seenElements = 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // If quartile appears more than once, the later value replaces the earlier
                        // one; previousValue hands over what was already read.
                        0 -> {
                            quartile = decodeSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = createSimpleEnumSerializer(
                                    "com.bitmovin.player.api.advertising.AdQuartile",
                                    AdQuartile.values()
                                ),
                                previousValue = quartile
                            )
                            seenElements = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Bit 0 clear means quartile never appeared. For example, an empty structure leaves
        // seenElements at 0, and throwMissingFieldException compares it with the required mask 1
        // to name the missing field.
        if (seenElements != 1) {
            throwMissingFieldException(seenElements, 1, descriptor)
        }

        // The mask check guarantees quartile was assigned, so the non-null assertion cannot fail
        // here.
        return PlayerEvent.AdQuartile(quartile!!)
    }
}
