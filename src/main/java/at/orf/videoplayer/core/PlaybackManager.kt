/*
 * Holds mutable playback state in plain fields; time and multi-story mode can be written from
 * outside only through onTimeChanged and setCurrentMultiStoryMode.
 */
package at.orf.videoplayer.core

import at.orf.videoplayer.MultiStoryMode
import at.orf.videoplayer.ORFVideoSource

class PlaybackManager {

    var playbackTimeSeconds: Double = 0.0
        private set

    var currentlyPlaylistIndex: Int = 0
    var currentlyLoadedVideoSource: ORFVideoSource? = null
    var multiStoryMode: MultiStoryMode? = null
        private set

    fun setCurrentMultiStoryMode(multiStoryMode: MultiStoryMode?) {
        this.multiStoryMode = multiStoryMode
    }

    /**
     * Overwrites the stored time as given, with no range or ordering check.
     */
    fun onTimeChanged(time: Double) {
        playbackTimeSeconds = time
    }
}
