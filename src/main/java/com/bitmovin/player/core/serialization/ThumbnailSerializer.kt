/*
 * Converts a Thumbnail to and from a ThumbnailSurrogate field by field and lets the surrogate's
 * generated serializer do the format work, reusing its descriptor. Both directions pass start,
 * end, x, y, width, height, uri and text positionally. Each call therefore depends on the
 * parameter order of both constructors matching this sequence.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.thumbnail.Thumbnail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThumbnailSerializer: KSerializer<Thumbnail> {

    override val descriptor: SerialDescriptor =
        ThumbnailSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Thumbnail {
        val deserialized = decoder.decodeSerializableValue(ThumbnailSurrogate.serializer())
        // Every field is copied back from the decoded surrogate, so the result carries exactly
        // what was encoded.
        return Thumbnail(deserialized.start, deserialized.end, deserialized.x, deserialized.y,
            deserialized.width, deserialized.height, deserialized.uri, deserialized.text)
    }

    /**
     * Builds a surrogate with the same eight values in the same order that deserialize reads them.
     */
    override fun serialize(encoder: Encoder, value: Thumbnail) {
        val surrogate = ThumbnailSurrogate(value.start, value.end, value.x, value.y,
            value.width, value.height, value.uri, value.text)
        encoder.encodeSerializableValue(ThumbnailSurrogate.serializer(), surrogate)
    }

}
