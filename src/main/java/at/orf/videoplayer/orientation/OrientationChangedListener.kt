/*
 * Callback through which providers push each detected orientation change to managers.
 */
package at.orf.videoplayer.orientation

interface OrientationChangedListener {
    fun onOrientationChanged(newOrientation: VideoPlayerOrientation)
}
