/*
 * Keeps exactly one active PlaybackSurface inside a transparent RelativeLayout and presents it to
 * callers as a single PlaybackSurface. Player assignment, the VR flag and lifecycle calls all go
 * straight to the current surface. When VR is toggled, a new surface is created through the
 * factory, the old one is destroyed and removed, and the player moves over to the new surface.
 */
package com.bitmovin.player.ui.web.surface

import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import android.widget.RelativeLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.SurfaceType
import com.bitmovin.player.ui.web.factory.UiComponentFactory

/**
 * The controller to manage different types of surfaces for video rendering.
 *
 * We need to render the videos in different surfaces, depending on whether VR is enabled or not,
 * and we have different implementations:
 * - [SurfaceViewSurface]
 * - [TextureViewSurface]
 * - [VrPlayerView]
 */
internal class SurfaceContainer(
    context: Context,
    vrEnabled: Boolean,
    private val surfaceType: SurfaceType,
    private val dependencyCreator: UiComponentFactory,
    private val onSurfaceSizeChanged: (SurfaceView) -> Unit,
) : PlaybackSurface {
    /**
     * Callers add this container, not the inner surface, to their hierarchy, so swapping surfaces
     * never changes the view they hold.
     */
    override val view: View get() = container

    override var player: Player?
        get() = currentSurface.player
        set(value) {
            currentSurface.player = value
        }
    override val isVrEnabled: Boolean get() = currentSurface.isVrEnabled

    private val container: RelativeLayout
    private var currentSurface: PlaybackSurface

    /**
     * The container has to exist before createSurface runs, because createSurface reads
     * container.context.
     */
    init {
        container = RelativeLayout(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        currentSurface = createSurface(vrEnabled)
        container.addView(currentSurface.view)
    }

    override fun onDestroy() {
        currentSurface.onDestroy()
    }

    override fun onPause() {
        currentSurface.onPause()
    }

    override fun onResume() {
        currentSurface.onResume()
    }

    override fun onStart() {
        currentSurface.onStart()
    }

    override fun onStop() {
        currentSurface.onStop()
    }

    /**
     * For example, if the GL surface is current and true is passed, nothing happens; if false is
     * passed, a TextureView or SurfaceView surface is built according to surfaceType.
     */
    fun setVrEnabled(vrEnabled: Boolean) {
        if (currentSurface.isVrEnabled == vrEnabled) {
            return
        }
        switchSurface(createSurface(vrEnabled))
    }

    /**
     * VR takes precedence over surfaceType.
     */
    private fun createSurface(vrEnabled: Boolean): PlaybackSurface {
        if (vrEnabled) {
            return dependencyCreator.createGlSurface(container.context)
        }

        return when (surfaceType) {
            SurfaceType.TextureView -> {
                dependencyCreator.createTextureSurface(container.context)
            }
            SurfaceType.SurfaceView -> {
                dependencyCreator.createSurfaceView(container.context, onSurfaceSizeChanged)
            }
        }
    }

    /**
     * The order matters here: player is read from the old surface while it is still current, so
     * the new surface inherits that player before it becomes current.
     */
    private fun switchSurface(newSurface: PlaybackSurface) {
        if (currentSurface == newSurface) {
            return
        }

        currentSurface.onDestroy()
        container.removeView(currentSurface.view)
        newSurface.player = player
        container.addView(newSurface.view)
        currentSurface = newSurface
    }
}
