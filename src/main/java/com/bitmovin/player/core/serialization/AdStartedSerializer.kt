/*
 * Converts PlayerEvent.AdStarted to and from kotlinx.serialization's structured form, with its
 * eight properties as elements 0 to 7 of a class descriptor. serialize writes the elements in
 * index order and skips the ad element when it is null, unless the format asks for defaults.
 * deserialize accepts either sequential input or input driven by element indices. It records each
 * element it reads in a bitmask and fails when any of elements 0 to 6 is missing, before building
 * the event. Ad and AdSourceType values go through contextual serializers, so a serializers module
 * can supply its own serializers for both types.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed because deserialize calls throwMissingFieldException, which
 * kotlinx.serialization marks as internal API.
 */
@OptIn(InternalSerializationApi::class)
object AdStartedSerializer : KSerializer<PlayerEvent.AdStarted> {

    // The nullable fallback serializers are used as fallbacks for the non-null contextual type
    @Suppress("UNCHECKED_CAST")
    private val adSerializer = ContextualSerializer(
        Ad::class,
        PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
        emptyArray(),
    )

    /**
     * The generated AdSourceType serializer is used only when the serializers module registers no
     * contextual serializer for AdSourceType; the cast to a non-null type only makes it fit
     * ContextualSerializer's type parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private val clientTypeSerializer = ContextualSerializer(
        AdSourceType::class,
        AdSourceType.serializer().nullable as KSerializer<AdSourceType>,
        emptyArray(),
    )

    /**
     * The order of the element calls fixes the indices that serialize, deserialize and the
     * seenFields bits depend on, so reordering or inserting elements means changing all three
     * together.
     */
    override val descriptor = buildClassSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdStarted",
    ) {
        element<AdSourceType>("clientType")
        element<String>("clickThroughUrl")
        element<Int>("indexInQueue")
        element<Double>("duration")
        element<Double>("timeOffset")
        element<String>("position")
        element<Double>("skipOffset")
        // Only the ad element is optional, so input without it still decodes and leaves ad as
        // null.
        element("ad", adSerializer.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdStarted) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, clientTypeSerializer, value.clientType)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clickThroughUrl)
            encodeIntElement(descriptor, 2, value.indexInQueue)
            encodeDoubleElement(descriptor, 3, value.duration)
            encodeDoubleElement(descriptor, 4, value.timeOffset)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.position)
            encodeDoubleElement(descriptor, 6, value.skipOffset)
            // A null ad is written only if the format wants defaults; Json with encodeDefaults
            // off, for example, leaves the ad key out entirely.
            if (shouldEncodeElementDefault(descriptor, 7) || value.ad != null) {
                encodeNullableSerializableElement(descriptor, 7, adSerializer, value.ad)
            }
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdStarted {
        var clientType: AdSourceType? = null
        var clickThroughUrl: String? = null
        var indexInQueue = 0
        var duration = 0.0
        var timeOffset = 0.0
        var position: String? = null
        var skipOffset = 0.0
        var ad: Ad? = null
        // Bit n is set once element n has been read; elements 0 to 6 are required
        var seenFields = 0
        decoder.decodeStructure(descriptor) {
            // Sequential decoding reads every element once in declared order, so no index loop is
            // needed.
            if (decodeSequentially()) {
                clientType = decodeNullableSerializableElement(descriptor, 0, clientTypeSerializer)
                clickThroughUrl = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                indexInQueue = decodeIntElement(descriptor, 2)
                duration = decodeDoubleElement(descriptor, 3)
                timeOffset = decodeDoubleElement(descriptor, 4)
                position = decodeNullableSerializableElement(descriptor, 5, String.serializer())
                skipOffset = decodeDoubleElement(descriptor, 6)
                ad = decodeNullableSerializableElement(descriptor, 7, adSerializer)
                // 0xff sets all eight bits, because the sequential branch has read every element
                // including ad.
                seenFields = 0xff
            } else {
                decodeLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // Passing the current value lets the decoder merge or replace it when
                            // the same element appears more than once.
                            clientType = decodeNullableSerializableElement(descriptor, 0, clientTypeSerializer, clientType)
                            seenFields = seenFields or 0x01
                        }
                        1 -> {
                            clickThroughUrl = decodeNullableSerializableElement(descriptor, 1, String.serializer(), clickThroughUrl)
                            seenFields = seenFields or 0x02
                        }
                        2 -> {
                            indexInQueue = decodeIntElement(descriptor, 2)
                            seenFields = seenFields or 0x04
                        }
                        3 -> {
                            duration = decodeDoubleElement(descriptor, 3)
                            seenFields = seenFields or 0x08
                        }
                        4 -> {
                            timeOffset = decodeDoubleElement(descriptor, 4)
                            seenFields = seenFields or 0x10
                        }
                        5 -> {
                            position = decodeNullableSerializableElement(descriptor, 5, String.serializer(), position)
                            seenFields = seenFields or 0x20
                        }
                        6 -> {
                            skipOffset = decodeDoubleElement(descriptor, 6)
                            seenFields = seenFields or 0x40
                        }
                        7 -> {
                            ad = decodeNullableSerializableElement(descriptor, 7, adSerializer, ad)
                            seenFields = seenFields or 0x80
                        }
                        CompositeDecoder.DECODE_DONE -> break@decodeLoop

                        else -> throw SerializationException("Unknown index: $index")
                    }
                }
            }
        }
        // The mask 0x7f covers bits 0 to 6 and leaves out the optional ad bit; if only duration is
        // missing, seenFields is 0xf7, masked to 0x77, which is not 0x7f, and the exception names
        // the missing duration element.
        if ((seenFields and 0x7f) != 0x7f) {
            throwMissingFieldException(seenFields, 0x7f, descriptor)
        }
        return PlayerEvent.AdStarted(
            clientType = clientType,
            clickThroughUrl = clickThroughUrl,
            indexInQueue = indexInQueue,
            duration = duration,
            timeOffset = timeOffset,
            position = position,
            skipOffset = skipOffset,
            ad = ad,
        )
    }
}
