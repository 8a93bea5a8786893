/*
 * Defines the serializable ways to describe a video to play: a TVthek id with a video type, a
 * timeshift playlist for a channel, a Sophora identifier, or a direct URL with playback flags. A
 * top-level function also maps the identifier variants onto the tvthekapi module's matching types.
 */
package at.orf.videoplayer

import at.orf.videoplayer.util.UrlEncodedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Converts the sealed identifier type between the videoplayer and tvthekapi modules
 * @receiver at.orf.videoplayer.TVthekVideoIdentifier
 * @return at.orf.tvthekapi.models.TVthekVideoIdentifier
 */
fun TVthekVideoIdentifier.toTVthekApiVideoIdentifier(): at.orf.tvthekapi.models.TVthekVideoIdentifier = when (this) {
    is TVthekVideoIdentifier.TVthekEncryptedId -> at.orf.tvthekapi.models.TVthekVideoIdentifier.TVthekEncryptedId(encryptedId)
    is TVthekVideoIdentifier.TVthekIntId -> at.orf.tvthekapi.models.TVthekVideoIdentifier.TVthekIntId(id)
}

/**
 * Sealed, so every `when` over a source must handle all four variants, and polymorphic
 * serialization can tell them apart.
 */
@Serializable
sealed interface ORFVideoSource {
    @Serializable
    data class TVthekVideoSource(
        val identifier: TVthekVideoIdentifier,
        @SerialName("videoType") val type: TVthekVideoType,
    ) : ORFVideoSource

    /**
     * Carries several source strings for one channel id, and nothing here requires the list to be
     * non-empty.
     */
    @Serializable
    data class TVthekTimeshiftPlaylistSource(
        val sources: List<String>,
        val channelId: Int,
    ) : ORFVideoSource

    /**
     * The identifier goes through UrlEncodedStringSerializer, the same custom serializer used for
     * UrlSource.url.
     */
    @Serializable
    data class SophoraVideoSource(
        @Serializable(with = UrlEncodedStringSerializer::class)
        val identifier: String,
    ) : ORFVideoSource

    /**
     * The drm and gfkData fields may be null, but the three Boolean flags have no defaults, so
     * decoding fails if any is missing.
     */
    @Serializable
    data class UrlSource(
        @Serializable(with = UrlEncodedStringSerializer::class)
        val url: String,
        val isLive: Boolean,
        val drm: ORFDrm?,
        val gfkData: GfkData?,
        val isGeoProtected: Boolean,
        val isOegs: Boolean,
    ) : ORFVideoSource
}
