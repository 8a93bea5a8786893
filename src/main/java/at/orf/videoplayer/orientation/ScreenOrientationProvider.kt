/*
 * A source of device orientation with listener registration, whose factory picks the sensor-based
 * or the inert implementation.
 */
package at.orf.videoplayer.orientation

import androidx.activity.ComponentActivity
import at.orf.videoplayer.config.AutoScreenOrientationConfiguration

interface ScreenOrientationProvider {
    val currentOrientation: VideoPlayerOrientation
    fun registerListener(listener: OrientationChangedListener)
    fun unregisterListener(listener: OrientationChangedListener)
    fun dispose()

    companion object {
        fun getInstanceForCurrentConfiguration(
            config: AutoScreenOrientationConfiguration?,
            activity: ComponentActivity
        ): ScreenOrientationProvider {
            // When called with the same config as ScreenOrientationManager.getInstanceForConfig,
            // this pairs the sensor provider with the auto manager.
            return if (config != null) {
                SensorScreenOrientationProvider(activity)
            } else {
                DisabledScreenOrientationProvider(activity)
            }
        }
    }
}
