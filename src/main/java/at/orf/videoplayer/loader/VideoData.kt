package at.orf.videoplayer.loader

import at.orf.videoplayer.core.model.AgeClassification
import at.orf.videoplayer.model.BroadcastingRights

import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.source.SourceConfig

/**
 * @param videoUrl                  Contains the url of the video source.
 * @param licenseUrl                Contains the url for a license authorization (only when DRM is used, optional).
 * @param subtitleUrl               Contains the url for a subtitle file (can be null).
 * @param labelingConfig            Contains the labeling config for the source (can be null).
 * @param playerPreviewImageUrl     Contains the url for a video preview image (can be null).
 * @param preVideoBumperSourceConfig   A source that is played before the video.
 * @param postVideoBumperSourceConfig  A source that is played after the video.
 * @param thumbnailTrackUrl         Contains the url for a thumbnail file to preview thumbnails in the seek-bar (can be null).
 * @param broadcastingRights        Contains the broadcasting rights required to watch the video.
 * @param contentMetadata           Metadata set on the source.
 */
data class VideoData(
    val videoUrl: String,
    val licenseUrl: String?,
    val subtitleUrl: String?,
    val contentMetadata: Map<String, String>?,
    val labelingConfig: LabelingConfig?,
    val playerPreviewImageUrl: String? = null,
    val preVideoBumperSourceConfig: SourceConfig? = null,
    val postVideoBumperSourceConfig: SourceConfig? = null,
    val thumbnailTrackUrl: String? = null,
    val ageClassification: AgeClassification,
    val videoUiData: VideoUiData,
    val videoAnalyticsData: VideoAnalyticsData,
    val broadcastingRights: BroadcastingRights,
    val isOegs: Boolean
)
