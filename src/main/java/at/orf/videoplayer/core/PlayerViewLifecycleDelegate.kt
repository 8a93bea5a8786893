package at.orf.videoplayer.core

import at.orf.videoplayer.util.LifecycleDelegate

import com.bitmovin.player.PlayerView

import java.lang.ref.WeakReference

/**
 * Forwards each lifecycle event to the wrapped PlayerView unchanged, keeping no state of its own.
 * The view is held weakly, so a delegate kept for it does not keep it alive.
 */
class PlayerViewLifecycleDelegate(playerView: PlayerView) : LifecycleDelegate {

    private val playerView = WeakReference(playerView)

    override fun onStart() {
        playerView.get()?.onStart()
    }

    override fun onResume() {
        playerView.get()?.onResume()
    }

    override fun onPause() {
        playerView.get()?.onPause()
    }

    override fun onStop() {
        playerView.get()?.onStop()
    }

    override fun onDestroy() {
        playerView.get()?.onDestroy()
    }
}
