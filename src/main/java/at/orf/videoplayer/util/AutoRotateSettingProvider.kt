/*
 * Shares one settings observer among any number of AutoRotateSettingListener instances and fans
 * each change out to all of them. The observer is subscribed only while at least one listener is
 * held.
 */
package at.orf.videoplayer.util

import android.content.Context
import at.orf.videoplayer.di.VideoPlayerKoinContext

public class AutoRotateSettingProvider {

    private val context: Context = VideoPlayerKoinContext.koin.get()
    private val listeners = arrayListOf<AutoRotateSettingListener>()
    private val observer = AutoRotateSettingObserver(context) { isEnabled ->
        listeners.forEach { listener ->
            listener.onAutoRotateSettingChanged(isEnabled)
        }
    }

    public fun isEnabled(): Boolean {
        // Reads the setting directly on each call and does not depend on any listener being
        // registered.
        return DeviceSettingsUtils.isScreenRotationEnabled(context)
    }

    public fun registerListener(listener: AutoRotateSettingListener) {
        // Registering only on the empty-to-non-empty transition keeps the content observer
        // subscribed at most once.
        if (listeners.isEmpty()) {
            observer.register()
        }
        // Adding the same listener twice makes it receive each change twice, and it then needs two
        // unregister calls.
        listeners += listener
    }

    public fun unregisterListener(listener: AutoRotateSettingListener) {
        listeners -= listener
        if (listeners.isEmpty()) {
            observer.unregister()
        }
    }
}
