/*
 * Writes MediaFileInfo by copying its mime type and three bitrate values into an AdDataSurrogate.
 * That surrogate is then encoded with its generated serializer, whose descriptor this serializer
 * also reports.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.ads2.MediaFileInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VastAdDataSerializer : KSerializer<MediaFileInfo> {
    override val descriptor: SerialDescriptor = AdDataSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultBitmovinAdData not implemented")
    }

    override fun serialize(encoder: Encoder, value: MediaFileInfo) {
        val surrogate = AdDataSurrogate(
            mimeType = value.mimeType,
            bitrate = value.bitrate,
            minBitrate = value.minBitrate,
            maxBitrate = value.maxBitrate,
        )

        // Delegating to the surrogate's serializer keeps the output layout identical to the
        // descriptor reported above.
        encoder.encodeSerializableValue(AdDataSurrogate.serializer(), surrogate)
    }
}
