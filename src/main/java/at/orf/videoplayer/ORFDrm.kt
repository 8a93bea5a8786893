/*
 * Models player DRM settings as a serializable sealed hierarchy in which every variant reports its
 * DrmType; only DrmToken also carries a token.
 */
package at.orf.videoplayer

import at.orf.videoplayer.drm.DrmType
import at.orf.videoplayer.util.UrlEncodedStringSerializer
import kotlinx.serialization.Serializable

@Serializable
public sealed class ORFDrm {
    public abstract val drmType: DrmType

    @Serializable
    public data class DrmToken(
        override val drmType: DrmType,
        @Serializable(UrlEncodedStringSerializer::class)
        val token: String,
    ) : ORFDrm()

    /**
     * DRM token for TVthek livestream.
     */
    @Serializable
    internal data class TVthekLivestreamDrmToken(
        override val drmType: DrmType,
    ) : ORFDrm()
}
