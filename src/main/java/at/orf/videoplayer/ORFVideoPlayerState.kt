/*
 * Holds the playback state and a Compose-observable loading state that starts as Loading. Code
 * outside this module can read it but cannot set it.
 */
package at.orf.videoplayer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import at.orf.videoplayer.core.LoadingState
import at.orf.videoplayer.core.playback.PlaybackState

class ORFVideoPlayerState {
    val playbackState: PlaybackState = PlaybackState()
    var loadingState: LoadingState by mutableStateOf<LoadingState>(LoadingState.Loading)
        internal set
}
