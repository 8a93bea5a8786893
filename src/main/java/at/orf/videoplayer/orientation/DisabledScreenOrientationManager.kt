/*
 * Used when auto orientation is off: always reports UNSPECIFIED and holds nothing to release.
 */
package at.orf.videoplayer.orientation

class DisabledScreenOrientationManager : ScreenOrientationManager {
    override val currentOrientation: VideoPlayerOrientation
        get() = VideoPlayerOrientation.UNSPECIFIED

    override fun dispose() {}
}
