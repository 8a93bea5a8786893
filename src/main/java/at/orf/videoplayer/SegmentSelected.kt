/*
 * Seeks to the element with this encrypted id under the current multi-story mode, and does nothing
 * if there is no player.
 */
package at.orf.videoplayer

import at.orf.videoplayer.core.util.seekToElementWithEncryptedId

internal suspend fun ORFVideoPlayerView.handleSegmentSelected(encryptedId: String) {
    player?.seekToElementWithEncryptedId(
        playbackStateManager.playbackState.multiStoryMode,
        encryptedId
    )
}
