// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack

enum class SourceType { Dash, Hls, Smooth, Progressive }

/** What to play: the URL and its type, plus DRM, tracks, poster and metadata. */
class SourceConfig(
    val url: String,
    val type: SourceType,
    var title: String? = null,
    var description: String? = null,
) {
    var drmConfig: DrmConfig? = null
    var labelingConfig: LabelingConfig = LabelingConfig()
    var metadata: Map<String, String>? = null
    val subtitleTracks: MutableList<SubtitleTrack> = mutableListOf()
    var posterSource: String? = null
        private set
    var isPosterPersistent: Boolean = false
        private set
    var thumbnailTrack: ThumbnailTrack? = null
        private set

    fun addSubtitleTrack(subtitleTrack: SubtitleTrack) {
        subtitleTracks += subtitleTrack
    }

    fun setPosterImage(url: String, keepPersistent: Boolean) {
        posterSource = url
        isPosterPersistent = keepPersistent
    }

    fun setThumbnailTrack(thumbnailTrack: ThumbnailTrack) {
        this.thumbnailTrack = thumbnailTrack
    }

    companion object {
        /** The type follows the URL's file extension: .mpd DASH, .m3u8 HLS, .ism Smooth, else progressive. */
        @JvmStatic
        fun fromUrl(url: String): SourceConfig {
            val path = url.substringBefore('?').lowercase()
            val type = when {
                path.endsWith(".mpd") -> SourceType.Dash
                path.endsWith(".m3u8") -> SourceType.Hls
                path.endsWith(".ism") || path.endsWith("/manifest") -> SourceType.Smooth
                else -> SourceType.Progressive
            }
            return SourceConfig(url, type)
        }
    }
}
