/*
 * The states of AutoScreenOrientationManager: unlocked, held at the video orientation, or held at
 * the standard orientation.
 */
package at.orf.videoplayer.orientation

internal enum class SensorOrientationManagerState {
    APP_DEFAULT,
    LOCKED_TO_VIDEO,
    LOCKED_TO_STANDARD
}
