/*
 * Translates a Configuration's orientation to the player enum; any value besides portrait or
 * landscape, including undefined, gives UNSPECIFIED.
 */
package at.orf.videoplayer.orientation

import android.content.res.Configuration

fun Configuration.mapOrientation(): VideoPlayerOrientation =
  when (orientation) {
    Configuration.ORIENTATION_PORTRAIT -> VideoPlayerOrientation.PORTRAIT
    Configuration.ORIENTATION_LANDSCAPE -> VideoPlayerOrientation.LANDSCAPE
    else -> VideoPlayerOrientation.UNSPECIFIED
  }
