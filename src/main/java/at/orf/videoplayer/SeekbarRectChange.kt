/*
 * Passes the seekbar rectangle in dp to the listener, and does nothing if no listener is set.
 */
package at.orf.videoplayer

import android.graphics.Rect

internal suspend fun ORFVideoPlayerView.handleSeekbarRectChange(dpRect: Rect) {
    listener?.onSeekbarRectChange(dpRect)
}
