@file:JvmName("DeviceTypeKt")

package at.orf.videoplayer.util

import android.content.Context

internal fun Context.isTablet(): Boolean {
    // A smallest width of 600dp or more counts as a tablet, whatever the orientation.
    return resources.configuration.smallestScreenWidthDp >= 600
}
