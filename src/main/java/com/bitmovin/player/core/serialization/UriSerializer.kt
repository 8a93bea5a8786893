/*
 * Maps an Android Uri to and from a plain string: encoding writes the Uri's toString form, and
 * decoding reads a string and converts it with UriUtils.toUri.
 */
package com.bitmovin.player.core.serialization

import android.net.Uri
import com.bitmovin.player.core.media.UriUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UriSerializer : KSerializer<Uri> {
    /**
     * The primitive string kind makes formats write a bare string value rather than an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Uri {
        val str = decoder.decodeString()
        return UriUtils.toUri(str)
    }

    override fun serialize(encoder: Encoder, value: Uri) {
        encoder.encodeString(value.toString())
    }
}
