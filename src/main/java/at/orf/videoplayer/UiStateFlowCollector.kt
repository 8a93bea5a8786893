/*
 * Maps UI state emissions onto entering or leaving fullscreen on the player view.
 */
package at.orf.videoplayer

import at.orf.videoplayer.model.VideoPlayerUiState
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateFlowCollector(
    private val playerView: ORFVideoPlayerView
) : FlowCollector<VideoPlayerUiState> {
    override suspend fun emit(value: VideoPlayerUiState) {
        // Acts only on DEFAULT to FULLSCREEN and back, judged against the manager's previous
        // state; any other pair does nothing.
        if (value == VideoPlayerUiState.FULLSCREEN && playerView.uiStateManager.previousState == VideoPlayerUiState.DEFAULT) {
            playerView.enterFullscreen()
        } else if (value == VideoPlayerUiState.DEFAULT && playerView.uiStateManager.previousState == VideoPlayerUiState.FULLSCREEN) {
            playerView.exitFullscreen()
        }
    }
}
