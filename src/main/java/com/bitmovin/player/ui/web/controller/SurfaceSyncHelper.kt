package com.bitmovin.player.ui.web.controller

import android.os.Handler
import android.view.SurfaceControl
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import androidx.annotation.RequiresApi
import androidx.media3.common.util.Assertions.checkState

/**
 * We use a [SurfaceSyncGroup] to invalidate the webview UI while waiting for a new frame in surface,
 * and then we apply both frames at the same time, thus making sure everything is updated together.
 */
internal class SurfaceSyncHelper {

    @RequiresApi(34)
    private var syncGroup: SurfaceSyncGroup? = null

    /**
     * Posts to the main looper because the root surface control and invalidation must be touched
     * on the UI thread. Returns without syncing if the view is not attached to a window yet.
     */
    fun requestSyncDraw(mainLooperHandler: Handler, surfaceView: SurfaceView, invalidate: () -> Unit) {
        mainLooperHandler.post {
            val rootSc = surfaceView.rootSurfaceControl ?: return@post
            syncGroup = SurfaceSyncGroup("exo-sync-b-334901521")
            val added = syncGroup!!.add(rootSc) {
                onSyncReady()
            }
            // A failed add would leave the group never completing, so it is treated as a broken
            // state.
            checkState(added)
            invalidate()
            // The empty transaction forces the next webview draw to be captured into the sync
            // group.
            rootSc.applyTransactionOnDraw(SurfaceControl.Transaction())
        }
    }

    @RequiresApi(34)
    fun completeSync() {
        // Releases the held webview frame so both frames apply together; calling it with no
        // pending group does nothing.
        syncGroup?.markSyncReady()
        syncGroup = null
    }

    @RequiresApi(34)
    private fun onSyncReady() {
        // Do nothing
    }
}
