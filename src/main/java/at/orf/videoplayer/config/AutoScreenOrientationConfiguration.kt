/*
 * Serializable pair of orientations, with portrait as the standard default and landscape as the
 * video default.
 */
package at.orf.videoplayer.config

import at.orf.videoplayer.orientation.VideoPlayerOrientation
import kotlinx.serialization.Serializable

@Serializable
data class AutoScreenOrientationConfiguration(
    val standardOrientation: VideoPlayerOrientation = VideoPlayerOrientation.PORTRAIT,
    val videoOrientation: VideoPlayerOrientation = VideoPlayerOrientation.LANDSCAPE
)
