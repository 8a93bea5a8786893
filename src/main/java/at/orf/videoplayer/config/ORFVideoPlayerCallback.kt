/*
 * Callbacks for player close, UI state changes and errors.
 */
package at.orf.videoplayer.config

import at.orf.videoplayer.model.VideoPlayerUiState

interface ORFVideoPlayerCallback {
    fun onPlayerClose()

    fun onUiStateChange(
        state: VideoPlayerUiState
    )

    fun onError(throwable: Throwable)
}
