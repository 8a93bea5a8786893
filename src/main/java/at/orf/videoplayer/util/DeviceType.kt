/*
 * Classifies the running device as TV, tablet or phone.
 */
package at.orf.videoplayer.util

import android.content.Context

public enum class DeviceType {
    MOBILE, TABLET, TV;

    internal companion object {
        fun getDeviceType(context: Context): DeviceType {
            return when {
                // TV is checked first, so a large-screen TV still reports TV. A non-TV device
                // whose smallestScreenWidthDp is 800 reports TABLET.
                context.isAndroidTv() -> TV
                context.isTablet() -> TABLET
                else -> MOBILE
            }
        }
    }
}
