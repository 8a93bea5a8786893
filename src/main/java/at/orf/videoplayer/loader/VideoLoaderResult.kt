/*
 * Pairs the player data with the list of videos one load produced.
 */
package at.orf.videoplayer.loader

data class VideoLoaderResult(
    val playerData: PlayerData,
    val videoData: List<VideoData>,
)
