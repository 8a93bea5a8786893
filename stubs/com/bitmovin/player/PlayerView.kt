// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player

import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout
import android.widget.TextView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.ui.FullscreenHandler
import com.bitmovin.player.api.ui.PictureInPictureHandler
import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.ui.CustomMessageHandler

/**
 * The view that shows a [Player] and its UI. The stand-in decodes and draws no video: it is a
 * FrameLayout with one plain text line of what its player holds (the source's URL, and whether it
 * plays or is paused), kept current on the player's events; it keeps its handlers and forwards
 * fullscreen and picture-in-picture requests.
 */
open class PlayerView(
    context: Context,
    player: Player?,
    val config: PlayerViewConfig = PlayerViewConfig(),
) : FrameLayout(context) {
    private val line = TextView(context).also { addView(it) }
    private val update: (Event) -> Unit = { showPlayer() }

    var player: Player? = null
        set(value) {
            field?.off(update)
            field = value
            value?.on(Event::class, update)
            showPlayer()
        }

    init {
        this.player = player
    }

    var fullscreenHandler: FullscreenHandler? = null
        private set
    var pictureInPictureHandler: PictureInPictureHandler? = null
        private set
    var customMessageHandler: CustomMessageHandler? = null
        private set
    var isInPictureInPictureMode: Boolean = false
        private set

    val isFullscreen: Boolean get() = fullscreenHandler?.isFullscreen == true

    fun setFullscreenHandler(handler: FullscreenHandler?) {
        fullscreenHandler = handler
    }

    fun setPictureInPictureHandler(handler: PictureInPictureHandler?) {
        pictureInPictureHandler = handler
    }

    fun setCustomMessageHandler(handler: CustomMessageHandler) {
        customMessageHandler = handler
    }

    fun enterFullscreen() {
        fullscreenHandler?.onFullscreenRequested()
    }

    fun exitFullscreen() {
        fullscreenHandler?.onFullscreenExitRequested()
    }

    fun enterPictureInPicture() {
        pictureInPictureHandler?.enterPictureInPicture()
    }

    fun exitPictureInPicture() {
        pictureInPictureHandler?.exitPictureInPicture()
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        this.isInPictureInPictureMode = isInPictureInPictureMode
    }

    fun onStart() {
    }

    fun onResume() {
        fullscreenHandler?.onResume()
    }

    fun onPause() {
        fullscreenHandler?.onPause()
    }

    fun onStop() {
    }

    fun onDestroy() {
        fullscreenHandler?.onDestroy()
        player = null
    }

    private fun showPlayer() {
        val player = player
        line.text = player?.source?.let { (if (player.isPlaying) "Spielt: " else "Pausiert: ") + it.config.url }.orEmpty()
    }
}
