/*
 * Maps ThumbnailTrack onto a private serializable surrogate whose generated serializer supplies
 * both the descriptor and the wire format. The track is therefore written as an object with url,
 * an optional id and a default field.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThumbnailTrackSerializer: KSerializer<ThumbnailTrack> {
    override val descriptor: SerialDescriptor =
        ThumbnailTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ThumbnailTrack {
        val surrogate = decoder.decodeSerializableValue(ThumbnailTrackSurrogate.serializer())
        // A null id selects the single-argument constructor, and a null url fails the non-null
        // assertion.
        return when (surrogate.id) {
            null -> ThumbnailTrack(surrogate.url!!)
            else -> ThumbnailTrack(surrogate.url!!, surrogate.id)
        }
    }

    override fun serialize(encoder: Encoder, value: ThumbnailTrack) {
        val surrogate = ThumbnailTrackSurrogate(value.url, value.id, value.isDefault)
        encoder.encodeSerializableValue(ThumbnailTrackSurrogate.serializer(), surrogate)
    }
}

/**
 * With EncodeDefault NEVER, id and default are left out of the output whenever they are null, and
 * isDefault is written under the name default.
 */
@Serializable
private data class ThumbnailTrackSurrogate(
    val url: String?,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val id: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) @SerialName("default") val isDefault: Boolean? = null,
)
