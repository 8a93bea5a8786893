/*
 * Chooses between playlist-style stories and gapless playback with optional markers.
 */
package at.orf.videoplayer

import at.orf.videoplayer.loader.Markers

interface MultiStoryMode {
    data object PlaylistStoryMode : MultiStoryMode
    class GaplessStoryMode(val markers: Markers?) : MultiStoryMode
}
