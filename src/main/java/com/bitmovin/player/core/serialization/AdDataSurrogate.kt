/*
 * Gives AdData a concrete serializable form: a data class holding the four nullable fields, plus a
 * hand-written serializer that writes and reads them as a structure of four required elements.
 * serialize hands the element writes to the companion's writeSelf. deserialize collects each
 * element into a local and records it in a bit mask, one bit per index. Only when all four bits
 * are set, mask 15, does it build the surrogate; otherwise it throws a missing-field error, so
 * writeSelf, the descriptor and the reader must keep the same four indices in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AdDataSurrogate.AdDataSurrogateSerializer::class)
internal data class AdDataSurrogate(
    override val mimeType: String?,
    override val bitrate: Int?,
    override val minBitrate: Int?,
    override val maxBitrate: Int?
) : AdData {

    /**
     * Prints a fixed prefix instead of the data-class default built from the class name.
     */
    override fun toString(): String =
        "BitmovinAdDataSurrogate(mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, maxBitrate=$maxBitrate)"

    internal companion object {
        /**
         * Writes every element, nulls included, because the descriptor marks all four as required;
         * skipping a null would make the reader's mask check fail.
         */
        @JvmStatic
        fun writeSelf(self: AdDataSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.mimeType)
            output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), self.bitrate)
            output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), self.minBitrate)
            output.encodeNullableSerializableElement(serialDesc, 3, Int.serializer(), self.maxBitrate)
        }
    }

    internal object AdDataSurrogateSerializer : GeneratedSerializer<AdDataSurrogate> {

        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.BitmovinAdDataSurrogate", this, 4)
                .apply {
                    // false marks the element as required: it must appear in the input even when
                    // its value is null.
                    addElement("mimeType", false)
                    addElement("bitrate", false)
                    addElement("minBitrate", false)
                    addElement("maxBitrate", false)
                }

        override fun serialize(encoder: Encoder, value: AdDataSurrogate) {
            with(encoder.beginStructure(descriptor)) {
                writeSelf(value, this, descriptor)
                endStructure(descriptor)
            }
        }

        override fun deserialize(decoder: Decoder): AdDataSurrogate {
            var index = 0
            var mimeType: String? = null
            var bitrate: Int? = null
            var minBitrate: Int? = null
            var maxBitrate: Int? = null
            with(decoder.beginStructure(descriptor)) {
                if (decodeSequentially()) {
                    mimeType = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                    // Each bit records one element: mimeType 1, bitrate 2, minBitrate 4,
                    // maxBitrate 8; all four together give 15.
                    index = index or 1
                    bitrate = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
                    index = index or 2
                    minBitrate = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
                    index = index or 4
                    maxBitrate = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
                    index = index or 8
                } else {
                    // Elements may arrive in any order; a repeated key decodes again, overwrites
                    // the earlier value and leaves its bit set.
                    loop@ while (true) {
                        when (val i = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop
                            0 -> {
                                mimeType = decodeNullableSerializableElement(
                                    descriptor,
                                    0,
                                    String.serializer(),
                                    mimeType
                                )
                                index = index or 1
                            }
                            1 -> {
                                bitrate = decodeNullableSerializableElement(
                                    descriptor,
                                    1,
                                    Int.serializer(),
                                    bitrate
                                )
                                index = index or 2
                            }
                            2 -> {
                                minBitrate = decodeNullableSerializableElement(
                                    descriptor,
                                    2,
                                    Int.serializer(),
                                    minBitrate
                                )
                                index = index or 4
                            }
                            3 -> {
                                maxBitrate = decodeNullableSerializableElement(
                                    descriptor,
                                    3,
                                    Int.serializer(),
                                    maxBitrate
                                )
                                index = index or 8
                            }
                            else -> throw UnknownFieldException(i)
                        }
                    }
                }
                // endStructure runs before the mask check, so the decoder finishes the structure
                // even when a field turns out to be missing.
                endStructure(descriptor)
                // For input with only mimeType and bitrate, index is 1 or 2 = 3, not 15, so the
                // exception reports minBitrate and maxBitrate as missing; an element present with
                // a null value still sets its bit.
                if (index != 15) {
                    throwMissingFieldException(index, 15, descriptor)
                }
                return AdDataSurrogate(
                    mimeType = mimeType,
                    bitrate = bitrate,
                    minBitrate = minBitrate,
                    maxBitrate = maxBitrate
                )
            }
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Order must match element indices 0 to 3; all four are nullable because each field
            // accepts null.
            return arrayOf(
                String.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable
            )
        }
    }
}
