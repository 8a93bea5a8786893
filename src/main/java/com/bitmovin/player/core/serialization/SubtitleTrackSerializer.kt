/*
 * Converts SubtitleTrack to and from SubtitleTrackSurrogate, so both directions go through the
 * surrogate's serializer and share its schema. Reading builds a new SubtitleTrack from the decoded
 * surrogate's fields, and writing copies the track's fields into a surrogate before encoding it.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubtitleTrackSerializer : KSerializer<SubtitleTrack> {
    /**
     * The surrogate's descriptor is reused so the declared schema matches what is encoded and
     * decoded.
     */
    override val descriptor: SerialDescriptor = SubtitleTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SubtitleTrack {
        // Decoding the whole surrogate first leaves missing or unknown fields to the surrogate
        // serializer's own rules.
        val surrogate = decoder.decodeSerializableValue(SubtitleTrackSurrogate.serializer())

        return with(surrogate) {
            SubtitleTrack(
                url = url,
                label = label,
                id = id,
                isDefault = isDefault,
                language = language,
                mimeType = mimeType,
                isForced = isForced,
                roles = roles,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SubtitleTrack) {
        with(value) {
            // Copies the same eight fields that deserialize reads back, so output written here can
            // be decoded by deserialize.
            val surrogate = SubtitleTrackSurrogate(
                language = language,
                mimeType = mimeType,
                isForced = isForced,
                url = url,
                label = label,
                id = id,
                isDefault = isDefault,
                roles = roles,
            )

            encoder.encodeSerializableValue(SubtitleTrackSurrogate.serializer(), surrogate)
        }
    }
}
