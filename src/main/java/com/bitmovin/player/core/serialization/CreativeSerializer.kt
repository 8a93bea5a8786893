/*
 * Hand-written serializer for Creative with four elements: two nullable strings, one nullable
 * UniversalAdId and a list of UniversalAdIds. UniversalAdId values go through a
 * ContextualSerializer, so the format's serializers module has to supply how they are written and
 * read. Decoding fills local variables and marks each element it reads in a bit mask. It then
 * checks that all four bits are set and only after that builds the Creative. Serialize writes the
 * same four elements in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
internal object CreativeSerializer : KSerializer<Creative> {
    /**
     * All four elements are marked required, so a key whose value may be null still has to be
     * present in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Creative", null, 4).apply {
            addElement("id", false)
            addElement("adId", false)
            addElement("universalAdId", false)
            addElement("universalAdIds", false)
        }

    override fun deserialize(decoder: Decoder): Creative {
        var id: String? = null
        var adId: String? = null
        var universalAdId: UniversalAdId? = null
        var universalAdIds: List<UniversalAdId>? = null
        // Bit mask of the elements that were read
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // In sequential mode the elements arrive in descriptor order, so each index is read
            // once and all four bits are set together.
            if (decodeSequentially()) {
                id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                adId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                universalAdId = decodeNullableSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(UniversalAdId::class),
                    null,
                )
                // The list is read with a non-nullable serializer, so unlike the other three
                // elements this read cannot produce null.
                universalAdIds = decodeSerializableElement(
                    descriptor,
                    3,
                    ListSerializer(ContextualSerializer(UniversalAdId::class)),
                    null,
                )
                // 15 is binary 1111: one bit per element, from bit 1 for id up to bit 8 for
                // universalAdIds.
                seen = 15
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id =
                                decodeNullableSerializableElement(descriptor, index, String.serializer(), id)
                            seen = seen or 1
                        }
                        1 -> {
                            adId =
                                decodeNullableSerializableElement(descriptor, index, String.serializer(), adId)
                            seen = seen or 2
                        }
                        2 -> {
                            universalAdId = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(UniversalAdId::class),
                                universalAdId,
                            )
                            seen = seen or 4
                        }
                        3 -> {
                            // Passing the earlier list as the previous value lets the decoder
                            // merge a repeated universalAdIds key with what was already read,
                            // where the format supports it.
                            universalAdIds =
                                decodeSerializableElement(
                                    descriptor,
                                    index,
                                    ListSerializer(ContextualSerializer(UniversalAdId::class)),
                                    universalAdIds,
                                )
                            seen = seen or 8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Example: input holding id, adId and universalAdIds but no universalAdId leaves seen at
        // 11 (binary 1011); 11 and 15 is 11, so the error names universalAdId as missing.
        if ((seen and 15) != 15) {
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Reaching this point means bit 8 is set, and that element was decoded with a non-nullable
        // serializer, so universalAdIds holds a list here.
        return Creative(
            id = id,
            adId = adId,
            universalAdId = universalAdId,
            universalAdIds = universalAdIds!!,
        )
    }

    override fun serialize(encoder: Encoder, value: Creative) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.adId)
            encodeNullableSerializableElement(descriptor, 2, ContextualSerializer(UniversalAdId::class), value.universalAdId)
            encodeSerializableElement(descriptor, 3, ListSerializer(ContextualSerializer(UniversalAdId::class)), value.universalAdIds)
        }
    }
}
