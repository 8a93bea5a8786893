package at.orf.videoplayer.config

import at.orf.videoplayer.model.VideoPlayerUiState

/**
 * A callback to be sent to a client (e.g. a host application) that contains all the information that may be needed to take further actions with the player.
 */
interface VideoPlayerCallback {
    /**
     * This function gets called every time the [VideoPlayerUiState] changes (e.g. when the player starts playing something, a different video is played
     * or when forward or backward seeking happened)
     */
    fun onUiStateChange(state: VideoPlayerUiState)

    /**
     * This function gets called when the player wants to be closed.
     */
    fun onPlayerClose()

    /**
     *  This function gets called in the case of an error happening while playing a video.
     */
    fun onError(throwable: Throwable)
}
