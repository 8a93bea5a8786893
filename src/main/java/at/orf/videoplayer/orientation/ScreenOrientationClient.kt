/*
 * Translates VideoPlayerOrientation into the activity's requestedOrientation and can put back the
 * value the activity had when this client was constructed.
 */
package at.orf.videoplayer.orientation

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity

class ScreenOrientationClient(private val activity: ComponentActivity) {
    /**
     * Captured once, so restoring returns to the construction-time value, not to whatever was set
     * just before a lock.
     */
    private val originalRequestedOrientation: Int = activity.requestedOrientation

    fun requestOrientation(orientation: VideoPlayerOrientation) {
        activity.requestedOrientation = when (orientation) {
            // Sensor landscape allows either landscape direction, while portrait fixes one.
            VideoPlayerOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            VideoPlayerOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            VideoPlayerOrientation.UNSPECIFIED -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    fun restoreToOriginalOrientation() {
        activity.requestedOrientation = originalRequestedOrientation
    }
}
