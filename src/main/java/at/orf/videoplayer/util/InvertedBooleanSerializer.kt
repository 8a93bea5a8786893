/*
 * Serializes a Boolean with its value flipped, so the stored form is the opposite of the in-memory
 * property.
 */
package at.orf.videoplayer.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InvertedBooleanSerializer : KSerializer<Boolean> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InvertedBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        // A stored true becomes false in memory.
        return !decoder.decodeBoolean()
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        // In-memory false is written as true, so encoding and then decoding returns the original
        // value.
        return encoder.encodeBoolean(!value)
    }
}
