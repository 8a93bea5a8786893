/*
 * Builds the handlers, views and controllers the web UI uses, so that callers get each
 * collaborator from one object instead of constructing it themselves. SurfaceContainer receives
 * this factory as its dependencyCreator and calls back into it whenever it needs a new rendering
 * surface, including later when VR is toggled. The web UI manager is wired to the player view
 * through addView and removeView lambdas that simply forward to PlayerView.
 */
package com.bitmovin.player.ui.web.factory

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import androidx.media3.ui.AspectRatioFrameLayout
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.ui.SurfaceType
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.vr.createDefaultGlRenderer
import com.bitmovin.player.ui.web.R
import com.bitmovin.player.ui.web.controller.ControlsVisibilityHandler
import com.bitmovin.player.ui.web.controller.SurfaceSyncHelper
import com.bitmovin.player.ui.web.controller.WebUiManager
import com.bitmovin.player.ui.web.surface.PlaybackSurface
import com.bitmovin.player.ui.web.surface.SurfaceContainer
import com.bitmovin.player.ui.web.surface.SurfaceViewSurface
import com.bitmovin.player.ui.web.surface.TextureViewSurface
import com.bitmovin.player.ui.web.vr.VrPlayerView

internal class UiComponentFactory {

    /**
     * The handler is bound to the main looper, so work posted to it runs on the UI thread.
     */
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())
    fun createWebView(context: Context): WebView = WebView(context)

    /**
     * The returned manager only attaches and detaches its child views through the two lambdas,
     * both of which act directly on playerView; initialVrEnabled is the VR state it starts with.
     */
    fun createWebUiView(
        playerView: PlayerView,
        uiEventEmitter: InternalEventEmitter,
        parentCoroutineScope: BitmovinCoroutineScope,
        mainHandler: Handler,
        vrEnabled: Boolean,
    ) = WebUiManager(
        context = playerView.context,
        playerView = playerView,
        uiEventEmitter = uiEventEmitter,
        parentCoroutineScope = parentCoroutineScope,
        removeView = { childView -> removeViewFromPlayer(playerView, childView) },
        addView = { childView -> addViewToPlayer(playerView, childView) },
        mainHandler = mainHandler,
        initialVrEnabled = vrEnabled,
    )

    /**
     * SurfaceContainer chooses this GLSurfaceView-based surface whenever VR is enabled, whatever
     * surface type is configured.
     */
    fun createGlSurface(context: Context): PlaybackSurface =
        VrPlayerView(
            view = GLSurfaceView(context),
            glRenderer = createDefaultGlRenderer(),
        )

    /**
     * SurfaceViewSurface invokes onSurfaceSizeChanged each time its holder reports surfaceChanged.
     */
    fun createSurfaceView(context: Context, onSurfaceSizeChanged: (SurfaceView) -> Unit): PlaybackSurface =
        SurfaceViewSurface(SurfaceView(context), onSurfaceSizeChanged)

    fun createTextureSurface(context: Context): PlaybackSurface =
        TextureViewSurface(TextureView(context))

    /**
     * A helper is returned only when the build SDK equals exactly 34; on 33 or 35 the result is
     * null, so every caller must handle a missing helper.
     */
    fun createSurfaceSync(): SurfaceSyncHelper? =
        if (EnvironmentUtil.buildSdkInt == 34) {
            SurfaceSyncHelper()
        } else {
            null
        }

    /**
     * This assumes the player view's layout contains a view with the id bmp_content_frame.
     */
    fun findContentFrame(playerView: PlayerView): AspectRatioFrameLayout =
        playerView.findViewById(R.id.bmp_content_frame)

    fun createUiVisibilityController(
        parentCoroutineScope: BitmovinCoroutineScope,
        emitter: EventEmitter?,
        setUiVisible: (Boolean, Boolean) -> Unit,
    ) = ControlsVisibilityHandler(parentCoroutineScope, emitter, setUiVisible)

    /**
     * The factory passes itself in, so the container can build replacement surfaces through it
     * after construction.
     */
    fun createSurfaceContainer(
        context: Context,
        vrEnabled: Boolean,
        surfaceType: SurfaceType,
        onSurfaceSizeChanged: (SurfaceView) -> Unit,
    ): PlaybackSurface {
        return SurfaceContainer(
            context = context,
            dependencyCreator = this,
            onSurfaceSizeChanged = onSurfaceSizeChanged,
            vrEnabled = vrEnabled,
            surfaceType = surfaceType,
        )
    }

    private fun addViewToPlayer(playerView: PlayerView, view: View) {
        playerView.addView(view)
    }

    private fun removeViewFromPlayer(playerView: PlayerView, view: View) {
        playerView.removeView(view)
    }
}
