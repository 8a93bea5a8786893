/*
 * Hand-written kotlinx.serialization serializer for the ad-scheduled player event, which carries
 * one required integer, the number of ads, at element index 0. serialize writes that value inside
 * a structure. deserialize reads it back in one of two ways: in a single sequential pass, or by
 * looping over element indices. It records in seenFields whether the value arrived and throws
 * before building the event if it did not.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdScheduledSerializer : KSerializer<PlayerEvent.AdScheduled> {

    /**
     * The serial name is the event's fully qualified name, null is the generated-serializer
     * argument, and 1 is the element count, which must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdScheduled",
        null,
        1,
    ).apply {
        // false marks numberOfAds as required rather than optional.
        addElement("numberOfAds", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdScheduled) {
        return encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.numberOfAds)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdScheduled {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var numberOfAds: Int
        var seenFields: Int
        // When a format reports sequential decoding, every element comes in index order, so the
        // value is read directly and counted as seen.
        if (compositeDecoder.decodeSequentially()) {
            numberOfAds = compositeDecoder.decodeIntElement(descriptor, 0)
            seenFields = 1
        } else {
            numberOfAds = 0
            seenFields = 0
            var decoding = true
            while (decoding) {
                // Other formats give elements in any order: index 0 is the only known element, any
                // other index throws, and DECODE_DONE ends the loop.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        numberOfAds = compositeDecoder.decodeIntElement(descriptor, 0)
                        seenFields = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seenFields is still 0 when the input has no numberOfAds, for example an empty object, so
        // this throws instead of letting the 0 placeholder reach the event.
        if (1 != seenFields) {
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        return PlayerEvent.AdScheduled(numberOfAds)
    }
}
