package at.orf.videoplayer.core.ui.bridge

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.config.UiSegmentState
import at.orf.videoplayer.core.ui.OonRelatedVideo
import at.orf.videoplayer.di.VideoPlayerKoinContext
import com.bitmovin.player.PlayerView
import com.bitmovin.player.ui.CustomMessageHandler
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Bridge class to interact with UI through custom message channel.
 * It sends custom messages to the web UI and handles responses through callback methods.
 * UI updates are triggered by sending 'ui-config-changed' events with updated config values.
 */
internal class VideoPlayerUiBridge(
  /**
   * Interface to handle callbacks from the UI (e.g. button clicks).
   * For each UI callback, these functions should be called to handle the event.
   */
  private val callbacks: UiBridgeCallbacks,
  /**
   * Logger for the video player UI.
   */
  private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
) {
  /**
   * Callbacks from the web UI arrive through this interface, so the handler built from it reports
   * UI events back to the given callbacks.
   */
  private val javascriptInterface = VideoPlayerJavascriptInterface(callbacks)
  private val customMessageHandler = CustomMessageHandler(javascriptInterface)

  fun initialize(playerView: PlayerView?) {
    // With a null view no handler is attached, and messages sent later have no UI to reach.
    playerView?.setCustomMessageHandler(customMessageHandler)
  }

  // UI Event functions

  fun hideUi() {
    customMessageHandler.sendMessage("player:apps-hide-ui", null)
  }

  fun showUi() {
    customMessageHandler.sendMessage("player:apps-show-ui", null)
  }

  fun backButtonPressed() {
    customMessageHandler.sendMessage("player:apps-back-button", null)
  }

  fun setUiVisible(visible: Boolean) {
    if (visible) {
      showUi()
    } else {
      hideUi()
    }
  }

  // UI Config update functions

  fun updateRecommendations(recommendations: List<OonRelatedVideo>) {
    // Each update sends a one-key object, so only that config value changes with each message.
    updateUiConfig("""{"oonRecommendations": ${Json.encodeToString(recommendations)}}""")
  }

  fun updateNextEpisode(nextEpisode: OonRelatedVideo) {
    updateUiConfig("""{"nextEpisode": ${Json.encodeToString(nextEpisode)}}""")
  }

  fun updateSegments(segments: UiSegmentState?) {
    // A null segment state is encoded as JSON null, giving {"segments": null}.
    updateUiConfig("""{"segments": ${Json.encodeToString(segments)}}""")
  }

  fun updateIsOegs(isOegs: Boolean) {
    updateUiConfig("""{"isOegs": $isOegs}""")
  }

  // Util function

  private fun updateUiConfig(jsonConfig: String) {
    // The payload is logged unescaped, before quotes are escaped for sending.
    logger.d("Sending UI config update: $jsonConfig")
    // Every double quote in the JSON is backslash-escaped before sending, so {"isOegs": true} goes
    // out as {\"isOegs\": true}.
    customMessageHandler.sendMessage("ui-config-changed", jsonConfig.replace("\"", "\\\""))
  }
}
