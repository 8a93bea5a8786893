/*
 * Asks the listener to show its overlay, and does nothing if no listener is set.
 */
package at.orf.videoplayer

internal suspend fun ORFVideoPlayerView.handleShowOverlay() {
    listener?.showOverlay()
}
