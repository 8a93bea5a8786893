/*
 * Callback for each UI state transition, with the state it replaced.
 */
package at.orf.videoplayer.uistate

import at.orf.videoplayer.model.VideoPlayerUiState

interface OnUiStateChangedListener {
    fun onUiStateChanged(newState: VideoPlayerUiState, previousState: VideoPlayerUiState)
}
