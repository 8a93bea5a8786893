/*
 * Drives a GLSurfaceView with a VR renderer as a playback surface, and connects the player to the
 * renderer through PlayerBinder. The renderer hands over its SurfaceTexture later, through
 * renderListener. Binding therefore happens both when a player is set and when that texture
 * appears. Rendering is started only while a player is present.
 */
package com.bitmovin.player.ui.web.vr

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.view.Surface
import android.view.View
import com.bitmovin.player.api.Player
import com.bitmovin.player.core.internal.vr.GlVrRenderer
import com.bitmovin.player.ui.web.surface.PlaybackSurface

class VrPlayerView internal constructor(
    private val glView: GLSurfaceView,
    private val vrRenderer: GlVrRenderer,
) : PlaybackSurface {
    private var surface: Surface? = null
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * Guards setRenderer, which GLSurfaceView accepts only once per view.
     */
    private var rendererStarted = false

    override val isVrEnabled: Boolean = true
    override val view: View = glView
    override var player: Player?
        get() = vrRenderer.player
        set(value) {
            if (player == value) return
            player?.let { PlayerBinder.unbind(it) }
            // Clearing the player pauses GL rendering, and startRendering below then does nothing.
            if (value == null) glView.onPause()
            vrRenderer.player = value
            // surface is still null here if the renderer has not yet delivered its texture; the
            // listener binds again once it does.
            value?.let { PlayerBinder.bind(it, vrRenderer, surface) }
            startRendering()
        }

    init {
        glView.setBackgroundColor(Color.TRANSPARENT)
        // This must happen before setRenderer in startRendering, as GLSurfaceView requires.
        glView.setEGLContextClientVersion(2)
        glView.preserveEGLContextOnPause = true
        vrRenderer.renderListener = { st: SurfaceTexture ->
            this@VrPlayerView.surfaceTexture = st
            surface = Surface(st)
            player?.let { PlayerBinder.bind(it, vrRenderer, surface) }
        }
    }

    override fun onDestroy() {
        player
            ?.let(PlayerBinder::unbind)
        glView.onPause()
        vrRenderer.release()
    }

    override fun onStart() {
        startRendering()
    }

    override fun onStop() {
        glView.onPause()
    }

    private fun startRendering() {
        if (player != null) {
            if (!rendererStarted) {
                glView.setRenderer(vrRenderer)
                rendererStarted = true
            }

            glView.onResume()
        }
    }
}
