/*
 * Encodes a MediaTrackRole as a structure with a required schemeIdUri and an optional, nullable
 * value and id, and decodes it back. The descriptor's element order sets the indices 0 to 2 used
 * in both directions. When decoding, only schemeIdUri must be present, and missing optional fields
 * stay null. When encoding, null optional fields are left out unless the format asks for defaults
 * to be written.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MediaTrackRoleSerializer: KSerializer<MediaTrackRole> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.media.MediaTrackRole") {
        element("schemeIdUri", String.serializer().descriptor)
        // Value and id are marked optional so decoding tolerates their absence, and the
        // missing-field check below requires only index 0.
        element("value", String.serializer().nullable.descriptor, isOptional = true)
        element("id", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): MediaTrackRole {
        val composite = decoder.beginStructure(descriptor)
        var schemeIdUri: String? = null
        var value: String? = null
        var id: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        // In sequential mode all three elements are read in order, so the mask is set to 7, with
        // every bit on.
        if (composite.decodeSequentially()) {
            schemeIdUri = composite.decodeStringElement(descriptor, 0)
            value = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            id = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            seen = 7
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        schemeIdUri = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The current value is passed in as the previous one, for the case where
                        // the key appears twice.
                        value = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value)
                        seen = seen or 2
                    }
                    2 -> {
                        id = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), id)
                        seen = seen or 4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        composite.endStructure(descriptor)
        // Mask 1 checks only schemeIdUri. Input with schemeIdUri and id gives seen 5, and 5 and 1
        // is 1, so the check passes and value stays null.
        if (seen and 1 != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The non-null assertion on schemeIdUri is backed by the mask check above.
        return MediaTrackRole(schemeIdUri!!, value, id)
    }

    override fun serialize(encoder: Encoder, value: MediaTrackRole) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.schemeIdUri)
        // A null value is the default, so it is skipped unless the encoder is set to write
        // defaults. A non-null value is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
        }
        // The same rule applies to id, so encoding mirrors the optional elements that decoding
        // tolerates.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
        }
        composite.endStructure(descriptor)
    }
}
