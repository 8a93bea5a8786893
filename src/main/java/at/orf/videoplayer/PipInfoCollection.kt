/*
 * Feeds picture-in-picture changes into the view, but only on devices that report
 * picture-in-picture support.
 */
package at.orf.videoplayer

import android.content.Context
import at.orf.videoplayer.pip.ORFPictureInPictureHandler

internal suspend fun ORFVideoPlayerView.collectPipInfo(context: Context) {
    if (ORFPictureInPictureHandler.supportsPip(context)) {
        pipProvider.pictureInPictureInfo.collect(PipInfoFlowCollector(this))
    }
}
