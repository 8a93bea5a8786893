/*
 * Hand-written kotlinx.serialization serializer that turns an Advertiser into a two-element
 * structure, name then id, and back again. The descriptor fixes the element names and order.
 * Serialize writes both nullable strings at indices 0 and 1. Deserialize reads them either in that
 * fixed order or by index in any order, and records each read in a bit mask. Both elements are
 * declared required, so input lacking either key fails, even though each value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.vast.Advertiser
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
internal object AdvertiserSerializer : KSerializer<Advertiser> {
    /**
     * The serial name and element indices here must match the indices used by encode and decode
     * below; reordering the addElement calls would swap which key maps to name and which to id.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Advertiser", null, 2).apply {
            addElement("name", false)
            addElement("id", false)
        }

    override fun deserialize(decoder: Decoder): Advertiser {
        var name: String? = null
        var id: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // Formats that report sequential decoding deliver every element in descriptor order
            // without indices, so both are read directly and counted as present.
            if (decodeSequentially()) {
                name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                id = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seen = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            name =
                                decodeNullableSerializableElement(
                                    descriptor,
                                    index,
                                    String.serializer(),
                                    name,
                                )
                            seen = seen or 1
                        }
                        1 -> {
                            id =
                                decodeNullableSerializableElement(
                                    descriptor,
                                    index,
                                    String.serializer(),
                                    id,
                                )
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Example: input with only a name key leaves seen at 1; 1 and 3 is 1, not 3, so the
        // missing-field error reports id.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return Advertiser(name = name, id = id)
    }

    override fun serialize(encoder: Encoder, value: Advertiser) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.id)
        }
    }
}
