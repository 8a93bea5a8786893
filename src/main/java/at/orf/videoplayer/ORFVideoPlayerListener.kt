/*
 * Callbacks for fullscreen changes, overlay visibility, a nullable seekbar rectangle and closing.
 */
package at.orf.videoplayer

import android.graphics.Rect

interface ORFVideoPlayerListener {
    fun fullscreenEntered()
    fun fullscreenExit()
    fun showOverlay()
    fun hideOverlay()
    fun onSeekbarRectChange(dpRect: Rect?)
    fun close()
}
