/*
 * Holds the current video source as a StateFlow that VideoActivity's Compose content collects; the
 * value starts as null and only setVideoSource replaces it.
 */
package at.orf.sport.fussball.videoplayer

import androidx.lifecycle.ViewModel
import at.orf.videoplayer.ORFVideoSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VideoActivityViewModel : ViewModel() {
    private val _videoSource = MutableStateFlow<ORFVideoSource?>(null)
    val videoSource: StateFlow<ORFVideoSource?> = _videoSource.asStateFlow()

    fun setVideoSource(source: ORFVideoSource) {
        _videoSource.value = source
    }
}
