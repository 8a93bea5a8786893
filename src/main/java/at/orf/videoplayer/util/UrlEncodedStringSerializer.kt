package at.orf.videoplayer.util

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores strings in URL-encoded form and decodes them back when read. It uses Java's form encoding
 * with UTF-8.
 */
internal object UrlEncodedStringSerializer : KSerializer<String> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UrlEncodedString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        // Form decoding turns "+" into a space. A malformed escape such as a lone "%" makes
        // URLDecoder throw IllegalArgumentException.
        return URLDecoder.decode(decoder.decodeString(), StandardCharsets.UTF_8.name())
    }

    override fun serialize(encoder: Encoder, value: String) {
        // Form encoding turns a space into "+" and reserved characters into percent escapes, so "a
        // b&c" is written as "a+b%26c".
        encoder.encodeString(URLEncoder.encode(value, StandardCharsets.UTF_8.name()))
    }
}
