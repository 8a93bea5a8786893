package at.orf.videoplayer.core

import at.orf.videoplayer.util.LifecycleDelegate

import com.bitmovin.player.PlayerView

/**
 * Forwards each lifecycle event to the wrapped PlayerView unchanged, keeping no state of its own.
 */
class PlayerViewLifecycleDelegate(private val playerView: PlayerView) : LifecycleDelegate {

    override fun onStart() {
        playerView.onStart()
    }

    override fun onResume() {
        playerView.onResume()
    }

    override fun onPause() {
        playerView.onPause()
    }

    override fun onStop() {
        playerView.onStop()
    }

    override fun onDestroy() {
        playerView.onDestroy()
    }
}
