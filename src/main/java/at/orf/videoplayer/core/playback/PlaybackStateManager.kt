/*
 * Mirrors the player's playlist position into PlaybackState. Loaded video data replaces the item
 * list, and each playlist transition looks up the player's current source to publish its index and
 * the matching item.
 */
package at.orf.videoplayer.core.playback

import at.orf.videoplayer.core.model.PlaybackItem
import at.orf.videoplayer.loader.VideoData
import at.orf.videoplayer.loader.toPlaybackItem
import com.bitmovin.player.api.Player

class PlaybackStateManager(
    val playbackState: PlaybackState,
    private val getPlayer: () -> Player?,
) {
    var playbackItems: List<PlaybackItem> = listOf()

    fun onPlaylistTransition(encryptedId: String) {
        val player = getPlayer() ?: return
        val index = player.playlist.sources.indexOf(player.source)
        playbackState.onPlaylistIndexChanged(if (index != -1) index else 0)
        // Matches by id first. If nothing matches and the source was not found, getOrNull(-1)
        // yields null even though index 0 was published.
        val newItem = playbackItems.find { it.id == encryptedId } ?: playbackItems.getOrNull(index)
        playbackState.onPlaybackItemChanged(newItem)
    }

    fun resetPlaybackItemsWithVideoData(videoData: List<VideoData>) {
        playbackItems = videoData.map { it.toPlaybackItem() }
        playbackState.onPlaybackItemChanged(playbackItems.firstOrNull())
    }
}
