/*
 * Fixed UI state for TV: the player is always fullscreen and the back button is always disabled.
 * Every event, dispose and listener call does nothing, so the state never changes and no listener
 * is ever notified.
 */
package at.orf.videoplayer.uistate

import at.orf.videoplayer.model.VideoPlayerUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TvUiStateManager : UiStateManager {

    private val _currentState = MutableStateFlow(VideoPlayerUiState.FULLSCREEN)

    override val currentState = _currentState.asStateFlow()

    /**
     * A constant equal to the current state, because no transition ever happens.
     */
    override val previousState: VideoPlayerUiState = VideoPlayerUiState.FULLSCREEN

    private val _backButtonEnabled = MutableStateFlow(false)
    override val backButtonEnabled = _backButtonEnabled.asStateFlow()

    override fun onFullScreenEnterButtonClicked() {
    }

    override fun onFullScreenExitButtonClicked() {
    }

    override fun onEnterPictureInPicture() {
    }

    override fun onExitPictureInPicture() {
    }

    override fun dispose() {
    }

    override fun registerListener(listener: OnUiStateChangedListener) {
    }

    override fun unregisterListener(listener: OnUiStateChangedListener) {
    }
}
