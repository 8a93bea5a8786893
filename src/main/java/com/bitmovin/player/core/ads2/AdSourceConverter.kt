/*
 * Converts a resolved linear ad into a SourceConfig for its media file URL. A known DASH, HLS,
 * Smooth Streaming or progressive MIME type sets the source type; otherwise the type is inferred
 * from the URL, with a fallback chosen by ad class.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.advertising.LinearAdWithId
import com.bitmovin.player.core.interstitial.HlsAd
import com.bitmovin.player.core.media.MediaFormat

internal fun LinearAdWithId.toSourceConfig(): SourceConfig? {
    // Without a media file URL there is nothing to play, so null is returned.
    val url = mediaFileUrl ?: return null
    val sourceType = when (data?.mimeType) {
        MediaFormat.Dash.mimeType -> SourceType.Dash
        MediaFormat.Hls.mimeType -> SourceType.Hls
        MediaFormat.SmoothStreaming.mimeType -> SourceType.Smooth
        MediaFormat.ContainerFormat.Mp4.mimeType,
        MediaFormat.ContainerFormat.WebM.mimeType,
        MediaFormat.ContainerFormat.H263.mimeType -> SourceType.Progressive

        else -> null
    }
    return if (sourceType == null) {
        try {
            SourceConfig.fromUrl(url)
        } catch (e: IllegalArgumentException) {
            // Reached when fromUrl throws IllegalArgumentException: an HlsAd becomes HLS and any
            // other ad becomes progressive.
            SourceConfig(
                url = url,
                type = defaultSourceType()
            )
        }
    } else {
        SourceConfig(
            url = url,
            type = sourceType
        )
    }
}

private fun Ad.defaultSourceType(): SourceType = when (this) {
    is HlsAd -> SourceType.Hls
    else -> SourceType.Progressive
}
