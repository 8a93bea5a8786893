/*
 * Serializes TextInformationFrameSurrogate as a four-element structure of strings in which only
 * description may be null. The nested serializer object decodes under either the sequential or the
 * indexed protocol and requires all four elements to be present. Encoding goes through the
 * companion's encodeFields, which writes every element unconditionally. Indices 0 to 3 in the
 * descriptor, the decode branches, the bit values 1, 2, 4 and 8, and encodeFields must stay
 * aligned. The file-level suppression is what allows the call to throwMissingFieldException, which
 * is internal to the serialization library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TextInformationFrameSurrogate.TextInformationFrameSurrogateSerializer::class)
internal data class TextInformationFrameSurrogate(
    val description: String?,
    val value: String,
    val id: String,
    val type: String,
) {
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object TextInformationFrameSurrogateSerializer : KSerializer<TextInformationFrameSurrogate> {
        /**
         * The serial name is a fixed string in a different package from the class itself. No
         * element is marked optional, so an absent description is an error rather than a null.
         */
        override val descriptor = buildClassSerialDescriptor(
            "com.bitmovin.player.json.serializers.TextInformationFrameSurrogate"
        ) {
            element<String?>("description")
            element<String>("value")
            element<String>("id")
            element<String>("type")
        }

        override fun deserialize(decoder: Decoder): TextInformationFrameSurrogate {
            return decoder.decodeStructure(descriptor) {
                // Sequential mode reads the four elements in index order straight into the
                // constructor, with no presence tracking.
                if (decodeSequentially()) { // sequential decoding protocol
                    TextInformationFrameSurrogate(
                        description = decodeNullableSerializableElement(descriptor, 0, String.serializer()),
                        value = decodeStringElement(descriptor, 1),
                        id = decodeStringElement(descriptor, 2),
                        type = decodeStringElement(descriptor, 3),
                    )
                } else {
                    var description: String? = null
                    var value: String? = null
                    var id: String? = null
                    var type: String? = null
                    // Each element seen sets bit 1 shl index: description 1, value 2, id 4, type
                    // 8, so all four together give 15.
                    var decodedFields = 0

                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            0 -> {
                                description =
                                    decodeNullableSerializableElement(descriptor, 0, String.serializer(), description)
                                decodedFields = decodedFields or 1
                            }

                            1 -> {
                                value = decodeStringElement(descriptor, 1)
                                decodedFields = decodedFields or 2
                            }
                            2 -> {
                                id = decodeStringElement(descriptor, 2)
                                decodedFields = decodedFields or 4
                            }
                            3 -> {
                                type = decodeStringElement(descriptor, 3)
                                decodedFields = decodedFields or 8
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }

                    // every one of the four fields is required
                    if ((decodedFields and 0xf) != 15) {
                        // Throws with the names of the absent elements. For example, input lacking
                        // description gives decodedFields = 14 and reports that field as missing,
                        // even though its type is nullable.
                        throwMissingFieldException(decodedFields, 15, descriptor)
                    }

                    // The !! calls hold because the check above guarantees bits 2, 4 and 8 were
                    // set, and each of those bits is set only after its string was assigned.
                    TextInformationFrameSurrogate(
                        description = description,
                        value = value!!,
                        id = id!!,
                        type = type!!,
                    )
                }
            }
        }

        override fun serialize(encoder: Encoder, value: TextInformationFrameSurrogate) {
            encoder.encodeStructure(descriptor) {
                TextInformationFrameSurrogate.encodeFields(value, this, descriptor)
            }
        }
    }

    companion object {
        /**
         * Writes all four elements in index order, including a null description, so every output
         * satisfies the all-required rule enforced when decoding.
         */
        fun encodeFields(self: TextInformationFrameSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.description)
            output.encodeStringElement(serialDesc, 1, self.value)
            output.encodeStringElement(serialDesc, 2, self.id)
            output.encodeStringElement(serialDesc, 3, self.type)
        }
    }
}
