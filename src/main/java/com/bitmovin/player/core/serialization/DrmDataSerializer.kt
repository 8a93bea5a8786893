/*
 * Hand-written kotlinx.serialization serializer for DrmData that maps it to a two-element
 * structure, with the byte array at index 0 and the enum Type at index 1. One descriptor drives
 * both directions. deserialize reads the elements either in fixed order or by index and records
 * each one in a bit mask. It builds DrmData only after both bits are set. serialize writes the
 * same two indices in the same order, so its output is what deserialize expects to read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.drm.DrmData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DrmDataSerializer : KSerializer<DrmData> {

    /**
     * Both elements are added as non-optional, so input that lacks either one fails in the
     * missing-field check after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.drm.DrmData",
        null,
        2,
    ).apply {
        addElement("data", false)
        addElement("type", false)
    }

    override fun deserialize(decoder: Decoder): DrmData {
        val input = decoder.beginStructure(descriptor)

        var data: ByteArray? = null
        var type: DrmData.Type? = null
        // Bit mask of the elements that were read
        var seen = 0

        // Formats that promise elements in declaration order take this path and read indices 0 and
        // 1 directly, without asking for the next index.
        if (input.decodeSequentially()) {
            data = input.decodeSerializableElement(descriptor, 0, ByteArraySerializer(), null)
            type = input.decodeSerializableElement(
                descriptor,
                1,
                createSimpleEnumSerializer("com.bitmovin.player.api.drm.DrmData.Type", DrmData.Type.values()),
                null
            )
            // Bit 1 stands for data and bit 2 for type, so 3 records that both were read.
            seen = 3
        } else {
            // Otherwise the format reports which element comes next, in any order, until it
            // returns DECODE_DONE.
            loop@while (true) {
                when (val i = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        // The value read so far is handed in as the previous value, in case the
                        // element appears more than once.
                        data = input.decodeSerializableElement(descriptor, i, ByteArraySerializer(), data)
                        seen = seen or 1
                    }

                    1 -> {
                        type = input.decodeSerializableElement(
                            descriptor,
                            i,
                            createSimpleEnumSerializer("com.bitmovin.player.api.drm.DrmData.Type", DrmData.Type.values()),
                            type
                        )
                        seen = seen or 2
                    }

                    else -> {
                        // Any index other than 0 or 1 is an element the descriptor does not
                        // declare, and decoding fails.
                        throw UnknownFieldException(i)
                    }
                }
            }
        }

        // endStructure closes the structure opened above, after all element reads on either path.
        input.endStructure(descriptor)

        // For example, seen = 1 (only data read) gives 1 != 3, so the exception reports the type
        // element as missing.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The mask check above guarantees both values were assigned, so the non-null casts hold.
        return DrmData(
            data = data!!,
            type = type as DrmData.Type
        )
    }

    /**
     * Writes data, then type, under the same indices the reader uses, inside one structure that
     * encodeStructure opens and closes.
     */
    override fun serialize(encoder: Encoder, value: DrmData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                serializer = ByteArraySerializer(),
                descriptor = descriptor,
                index = 0,
                value = value.data
            )

            // The enum serializer is built with the same serial name and value array as in
            // deserialize, so both directions agree on how Type constants are written.
            encodeSerializableElement(
                serializer = createSimpleEnumSerializer("com.bitmovin.player.api.drm.DrmData.Type", DrmData.Type.values()),
                descriptor = descriptor,
                index = 1,
                value = value.type
            )
        }
    }
}
