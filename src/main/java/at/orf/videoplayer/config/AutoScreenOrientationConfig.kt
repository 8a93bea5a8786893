/*
 * Serializable config holding the standard screen orientation as an ActivityInfo constant,
 * unspecified by default.
 */
package at.orf.videoplayer.config

import android.content.pm.ActivityInfo
import kotlinx.serialization.Serializable

@Serializable
data class AutoScreenOrientationConfig(
    val standardOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
)
