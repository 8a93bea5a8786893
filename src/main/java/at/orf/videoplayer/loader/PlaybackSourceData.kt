/*
 * Bundles a numeric id, a next-episode flag and the ORFVideoSource to play.
 */
package at.orf.videoplayer.loader

import at.orf.videoplayer.ORFVideoSource

data class PlaybackSourceData(val id: Int,
                         val hasNextEpisode: Boolean,
                         val videoSource: ORFVideoSource)
