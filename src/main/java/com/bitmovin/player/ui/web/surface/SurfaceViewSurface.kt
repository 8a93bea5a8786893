/*
 * Renders video into a SurfaceView by handing the view's holder to the player, and reports every
 * surface size change to the supplied callback.
 */
package com.bitmovin.player.ui.web.surface

import android.graphics.Color
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.bitmovin.player.api.Player

/**
 * See [TextureViewSurface].
 */
internal class SurfaceViewSurface(
    private val surfaceView: SurfaceView,
    private val onSurfaceSizeChanged: (SurfaceView) -> Unit,
) : PlaybackSurface {

    override val view: View
        get() = surfaceView

    override val isVrEnabled: Boolean
        get() = false

    /**
     * Assigning the same player again does nothing; otherwise the old player is detached with a
     * null holder before the new one is attached.
     */
    override var player: Player? = null
        set(newPlayer) {
            if (field == newPlayer) {
                return
            }
            field?.setSurface(null as SurfaceHolder?)
            newPlayer?.setSurface(surfaceView.holder)

            field = newPlayer
        }

    init {
        surfaceView.setBackgroundColor(Color.TRANSPARENT)
        // Only surfaceChanged does any work; the create and destroy events are ignored.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Do nothing
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int,
            ) {
                onSurfaceSizeChanged(surfaceView)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Do nothing
            }
        })
    }
}
