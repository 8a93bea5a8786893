package com.bitmovin.player.ui.web.surface

import android.view.TextureView
import android.view.View
import com.bitmovin.player.api.Player

/**
 * One of the implementations of [PlaybackSurface].
 *
 * We have different implementations of [PlaybackSurface]:
 * - [SurfaceViewSurface]
 * - [TextureViewSurface]
 * - [VrPlayerView]
 */
internal class TextureViewSurface(
    private val textureView: TextureView,
) : PlaybackSurface {
    override val view: View
        get() = textureView

    override val isVrEnabled: Boolean
        get() = false

    /**
     * Setting the same player again does nothing; otherwise the old player is unbound from this
     * texture view before the new one is bound.
     */
    override var player: Player? = null
        set(newPlayer) {
            if (field == newPlayer) {
                return
            }
            field?.setTextureView(null)
            newPlayer?.setTextureView(textureView)

            field = newPlayer
        }
}
