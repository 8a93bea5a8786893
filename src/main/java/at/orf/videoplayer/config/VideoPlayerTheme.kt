package at.orf.videoplayer.config

import androidx.compose.ui.graphics.Color

/**
 * Configuration describing which colors to use for styling the webUI
 * @property playbackPositionBackgroundColor The color used as the background color of the progress bar / playback position indicator.
 * @property playbackPositionMarkerOutlineColor The outline color of the marker shown on the timeline while a preview thumbnail image is shown during scrubbing.
 */
data class VideoPlayerTheme(
    val playbackPositionBackgroundColor: Color,
    val playbackPositionMarkerOutlineColor: Color,
)
