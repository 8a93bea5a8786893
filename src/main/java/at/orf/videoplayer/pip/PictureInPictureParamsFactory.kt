/*
 * Builds the PictureInPictureParams for the player's current state. It takes the aspect ratio from
 * the playing video and a source rect hint from the player view, adds one play/pause action, and
 * on API 31+ ties auto-enter to whether playback is running.
 */
package at.orf.videoplayer.pip

import android.app.PictureInPictureParams
import android.graphics.Rect
import android.util.Rational
import android.view.View
import com.bitmovin.player.api.Player

object PictureInPictureParamsFactory {
    internal fun createPictureInPictureParams(
        isInPictureInPictureMode: Boolean,
        player: Player,
        playerView: View?,
    ): PictureInPictureParams {
        // Calculate the aspect ratio of the current video.
        val videoData = player.playbackVideoData
        // A 1920x1080 video gives Rational(1920, 1080); with no video data it falls back to 16:9.
        val aspectRatio =
            videoData?.let { Rational(it.width, it.height) }
                ?: Rational(16, 9) // Default aspect ratio if unavailable

        // Calculate the source rect hint.
        val sourceRectHint = Rect()
        playerView?.getGlobalVisibleRect(sourceRectHint)

        // Set up the Picture-in-Picture parameters.
        val pipBuilder = PictureInPictureParams.Builder()
        pipBuilder.setAspectRatio(aspectRatio)

        // The hint is only set when a view exists and PiP is not yet active, since it marks where
        // the window animates from on entry.
        if (playerView != null && !isInPictureInPictureMode) {
            pipBuilder.setSourceRectHint(sourceRectHint)
        }
        pipBuilder.setActions(
            PictureInPicturePlayerController.createPictureInPictureActions(player),
        )

        if (PictureInPictureGestureHelper.useAutoEnter) {
            pipBuilder.setAutoEnterEnabled(player.isPlaying)
        }

        return pipBuilder.build()
    }
}
