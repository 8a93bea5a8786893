/*
 * Relays each picture-in-picture change to the player view, passing its mode flag and new
 * configuration.
 */
package at.orf.videoplayer

import androidx.core.app.PictureInPictureModeChangedInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PipInfoFlowCollector(
    private val playerView: ORFVideoPlayerView
) : FlowCollector<PictureInPictureModeChangedInfo?> {
    override suspend fun emit(info: PictureInPictureModeChangedInfo?) {
        // Null emissions are skipped.
        info?.let {
            playerView.onPictureInPictureModeChanged(it.isInPictureInPictureMode, it.newConfig)
        }
    }
}
