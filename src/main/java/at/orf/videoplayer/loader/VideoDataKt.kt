/*
 * Converts loaded VideoData into player inputs: a PlaybackItem with one video's id, age rating and
 * rights, and a flat playlist of Bitmovin SourceConfigs in which each main source sits between its
 * optional pre- and post-video bumper sources.
 */
@file:JvmName("VideoDataKt")

package at.orf.videoplayer.loader

import android.media.MediaDrm

import androidx.media3.common.C

import at.orf.videoplayer.core.model.PlaybackItem
import at.orf.videoplayer.tracking.ENCRYPTED_ID_KEY

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceConfig

fun VideoData.toPlaybackItem() = PlaybackItem(
    id = contentMetadata?.get(ENCRYPTED_ID_KEY),
    ageClassification = ageClassification,
    rights = broadcastingRights.stringValue,
    isOegs = isOegs
)

fun List<VideoData>.createSourceConfigs() = buildList {
    for (data in this@createSourceConfigs) {

        val config = SourceConfig.fromUrl(data.videoUrl).apply {
            data.licenseUrl?.let { licenseUrl ->
                if (MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
                    drmConfig = WidevineConfig(licenseUrl)
                }
            }
            data.labelingConfig?.let { labelingConfig = it }
            data.subtitleUrl?.let { addSubtitleTrack(SubtitleTrack(it)) }
            data.playerPreviewImageUrl?.let { setPosterImage(it, false) }
            data.thumbnailTrackUrl?.let { setThumbnailTrack(ThumbnailTrack(it)) }
            metadata = data.contentMetadata
        }

        // The order is pre-bumper, main source, post-bumper, so two videos that each have both
        // bumpers yield six configs.
        data.preVideoBumperSourceConfig?.also(::add)
        add(config)
        data.postVideoBumperSourceConfig?.also(::add)
    }

}
