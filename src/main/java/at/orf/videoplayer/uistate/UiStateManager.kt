/*
 * Contract shared by the mobile and TV UI state managers. Because it is sealed, only types in this
 * package and module can implement it, so code can switch over its implementations exhaustively.
 */
package at.orf.videoplayer.uistate

import at.orf.videoplayer.model.VideoPlayerUiState
import kotlinx.coroutines.flow.StateFlow

sealed interface UiStateManager {
    val currentState: StateFlow<VideoPlayerUiState>
    val previousState: VideoPlayerUiState
    val backButtonEnabled: StateFlow<Boolean>
    fun onFullScreenEnterButtonClicked()
    fun onFullScreenExitButtonClicked()
    fun onEnterPictureInPicture()
    fun onExitPictureInPicture()
    fun dispose()

    fun registerListener(listener: OnUiStateChangedListener)
    fun unregisterListener(listener: OnUiStateChangedListener)
}
