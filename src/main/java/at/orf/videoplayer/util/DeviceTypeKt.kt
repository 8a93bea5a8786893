@file:JvmName("DeviceTypeKt")

package at.orf.videoplayer.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

internal fun Context.isTablet(): Boolean {
    // A smallest width of 600dp or more counts as a tablet, whatever the orientation.
    return resources.configuration.smallestScreenWidthDp >= 600
}

/**
 * True on a TV: the UI mode is television, or the device has the leanback (TV launcher) feature.
 */
internal fun Context.isAndroidTv(): Boolean {
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
    return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
        packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
}
