/*
 * Encodes an AudioTrack by copying its language, label, id, url, default flag and roles into an
 * AudioTrackSurrogate and passing that to the surrogate's serializer, so the output takes the
 * surrogate's shape.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AudioTrackSerializer : KSerializer<AudioTrack> {
    /**
     * Reusing the surrogate's descriptor makes the declared schema match exactly what serialize
     * writes.
     */
    override val descriptor: SerialDescriptor = AudioTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): AudioTrack {
        throw NotImplementedError("Deserializing AudioTrack is not implemented")
    }

    override fun serialize(encoder: Encoder, value: AudioTrack) {
        with(value) {
            val surrogate = AudioTrackSurrogate(
                language = language,
                label = label,
                id = id,
                url = url,
                isDefault = isDefault,
                roles = roles,
            )

            // Field names and order come from AudioTrackSurrogate, not from AudioTrack.
            encoder.encodeSerializableValue(AudioTrackSurrogate.serializer(), surrogate)
        }
    }
}
