/*
 * Sends named messages from native code to the player web UI through a CustomMessageHandler that
 * wraps the JavaScript interface, so the same handler also routes the page's callbacks back to it.
 * Messages reach the UI only after registerWith has attached the handler to a PlayerView.
 */
package at.orf.videoplayer.core

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.config.InternalORFUiConfig
import at.orf.videoplayer.di.VideoPlayerKoinContext

import com.bitmovin.player.PlayerView
import com.bitmovin.player.ui.CustomMessageHandler

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class VideoPlayerMessageHandler(
    jsInterface: VideoPlayerJavascriptInterface,
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get()
) {
    val customMessageHandler = CustomMessageHandler(jsInterface)

    fun sendHideUi() {
        customMessageHandler.sendMessage("player:apps-hide-ui", null)
    }

    fun sendShowUi() {
        customMessageHandler.sendMessage("player:apps-show-ui", null)
    }

    fun sendUiVisible(visible: Boolean) {
        if (visible) sendShowUi() else sendHideUi()
    }

    fun sendUiConfigChanged(newConfig: InternalORFUiConfig) {
        // Encoding needs a serializer for InternalORFUiConfig. After escaping, {"a":1} is sent as
        // {\"a\":1}.
        val data = Json.encodeToString(newConfig)
        logger.d("Sending UI config update: $data")
        // Quotes are escaped so the JSON survives being passed as a message string
        customMessageHandler.sendMessage(
            "ui-config-changed",
            data.replace("\"", "\\\"")
        )
    }

    /**
     * A null view is ignored, which leaves the handler unattached.
     */
    fun registerWith(playerView: PlayerView?) {
        playerView?.setCustomMessageHandler(customMessageHandler)
    }
}
