package at.orf.videoplayer

import android.content.Context

/**
 * First work of a new view, launched from its init. The video itself is started by the caller
 * through startORFVideo once the source is known; what is left is to follow the activity's
 * picture-in-picture mode for the view's lifetime, so the player view learns about mode changes.
 */
internal suspend fun ORFVideoPlayerView.initialLoad(context: Context, view: ORFVideoPlayerView) {
    // The view passed in is used, which need not be the receiver.
    view.collectPipInfo(context)
}
