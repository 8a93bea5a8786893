/*
 * Tells the view's listener to close, and does nothing when no listener is set.
 */
package at.orf.videoplayer

internal suspend fun ORFVideoPlayerView.handleClose() {
    listener?.close()
}
