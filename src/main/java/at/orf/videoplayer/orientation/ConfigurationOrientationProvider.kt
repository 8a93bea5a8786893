/*
 * Reports orientation from the activity's Configuration instead of a sensor. The hosting activity
 * must forward each onConfigurationChanged call, and listeners are notified only when the mapped
 * orientation differs from the stored one.
 */
package at.orf.videoplayer.orientation

import android.app.Activity
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration

class ConfigurationOrientationProvider(activity: Activity) : ScreenOrientationProvider {
    override var currentOrientation: VideoPlayerOrientation = activity.resources.configuration.mapOrientation()
        private set

    /**
     * A plain list: registering the same listener twice delivers each change twice, and remove
     * drops only one occurrence.
     */
    private val listeners = mutableListOf<OrientationChangedListener>()

    fun onConfigurationChanged(newConfig: Configuration) {
        val orientation = newConfig.mapOrientation()
        if (orientation != currentOrientation) {
            currentOrientation = orientation
            listeners.forEach { it.onOrientationChanged(orientation) }
        }
    }

    override fun registerListener(listener: OrientationChangedListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: OrientationChangedListener) {
        listeners.remove(listener)
    }

    override fun dispose() {
        listeners.clear()
    }

    companion object {
        /**
         * Returns true only when the activity's manifest entry lists orientation in configChanges;
         * a component that cannot be found yields false.
         */
        private fun canHandleOrientationChanges(activity: Activity): Boolean {
            try {
                val info = activity.packageManager.getActivityInfo(
                    ComponentName(activity, activity.javaClass),
                    PackageManager.GET_META_DATA
                )
                if ((info.configChanges and ActivityInfo.CONFIG_ORIENTATION) != 0) {
                    return true
                }
            } catch (_: PackageManager.NameNotFoundException) {
            }
            return false
        }
    }
}
