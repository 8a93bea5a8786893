/*
 * Tracks the player's fullscreen state and passes each enter or exit request on to an optional
 * listener; the lifecycle callbacks do nothing.
 */
package at.orf.videoplayer

import com.bitmovin.player.api.ui.FullscreenHandler

public class ORFFullscreenHandler : FullscreenHandler {
    override var isFullscreen: Boolean = false

    public var listener: ORFVideoPlayerListener? = null

    override fun onFullscreenRequested() {
        handleFullscreen(enter = true)
    }

    override fun onFullscreenExitRequested() {
        handleFullscreen(enter = false)
    }

    private fun handleFullscreen(enter: Boolean) {
        // The flag is set before the listener runs, so the listener already sees the new value;
        // with no listener, only the flag changes.
        isFullscreen = enter
        if (enter) listener?.fullscreenEntered()
        else listener?.fullscreenExit()
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }
}
