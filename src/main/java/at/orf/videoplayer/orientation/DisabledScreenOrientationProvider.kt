/*
 * Reads the orientation from the activity configuration on every access and ignores listeners, so
 * no change is ever pushed to them.
 */
package at.orf.videoplayer.orientation

import android.app.Activity

class DisabledScreenOrientationProvider(private val activity: Activity) : ScreenOrientationProvider {
    override val currentOrientation: VideoPlayerOrientation
        get() = activity.resources.configuration.mapOrientation()

    override fun registerListener(listener: OrientationChangedListener) {}

    override fun unregisterListener(listener: OrientationChangedListener) {}

    override fun dispose() {}
}
