/*
 * Reads whether auto-rotate is on and treats a missing setting as off.
 */
package at.orf.videoplayer.util

import android.content.Context
import android.provider.Settings

internal object DeviceSettingsUtils {

    fun isScreenRotationEnabled(context: Context): Boolean {
        try {
            // A stored 1 means enabled. A value of 0 or any other number falls through to false.
            if (Settings.System.getInt(
                    context.contentResolver, Settings.System.ACCELEROMETER_ROTATION
                ) == 1
            ) {
                return true
            }
        } catch (e: Settings.SettingNotFoundException) {
        }
        return false
    }
}
