/*
 * Hand-written kotlinx.serialization serializer that encodes an AdTag as a two-element structure:
 * the url string at index 0 and the AdTagType enum at index 1. Both serialize and deserialize
 * address elements by the indices the descriptor fixes. Decoding accepts either sequential or
 * index-driven input, sets one bit per element read, and throws a missing-field exception unless
 * both bits are set. The suppressed visibility errors let the file call kotlinx internals such as
 * the plugin descriptor and the simple enum serializer factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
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
object AdTagSerializer : KSerializer<AdTag> {
    /**
     * Serial name, no generated serializer for the type (null), and a declared element count of 2
     * that must match the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.advertising.AdTag",
        null,
        2,
    ).apply {
        // The order of addElement calls assigns indices 0 and 1, and false marks each element as
        // required rather than optional.
        addElement("url", false)
        addElement("type", false)
    }

    override fun serialize(encoder: Encoder, value: AdTag) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.url)
            // A fresh enum serializer is built from AdTagType.values() on each call, so the enum's
            // element order comes from the enum's declaration order.
            encodeSerializableElement(
                descriptor,
                1,
                createSimpleEnumSerializer("com.bitmovin.player.api.advertising.AdTagType", AdTagType.values()),
                value.type,
            )
        }
    }

    override fun deserialize(decoder: Decoder): AdTag {
        // Left unset when url is absent; the mask check below throws before url is read.
        lateinit var url: String
        var type: AdTagType? = null
        // One bit per element index that has been read
        var seenMask = 0
        decoder.decodeStructure(descriptor) {
            // Sequential mode reads both elements in index order without asking for indices, so
            // every bit is set at once.
            if (decodeSequentially()) {
                url = decodeStringElement(descriptor, 0)
                type = decodeSerializableElement(
                    descriptor,
                    1,
                    createSimpleEnumSerializer("com.bitmovin.player.api.advertising.AdTagType", AdTagType.values()),
                    null,
                )
                seenMask = 3
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            url = decodeStringElement(descriptor, 0)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            // The previously decoded type is passed as the old value in case the
                            // element appears more than once.
                            type = decodeSerializableElement(
                                descriptor,
                                1,
                                createSimpleEnumSerializer("com.bitmovin.player.api.advertising.AdTagType", AdTagType.values()),
                                type,
                            )
                            seenMask = seenMask or 2
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Example: input with only url gives seenMask 1, and 1 and 3 is 1, not 3, so this throws
        // and names type as missing.
        if (3 != (seenMask and 3)) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }

        // type was assigned a decoded non-null enum whenever bit 2 was set, which the check above
        // requires.
        return AdTag(url, type!!)
    }
}
