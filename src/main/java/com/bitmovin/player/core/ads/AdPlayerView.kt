/*
 * Shows ad video in a black aspect-ratio layout that holds a surface view, and hands that surface
 * to the ad player. Playback callbacks and the first rendered frame decide visibility, and video
 * size changes set the layout's aspect ratio. The layout can be moved between host containers or
 * detached. Dispose undoes the registrations made in init and detaches the layout.
 */
package com.bitmovin.player.core.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.adplayer.AdPlayer

internal class AdPlayerView(
    context: Context,
    private val videoAdPlayer: AdPlayer,
    container: ViewGroup?
) : AdContainer, Disposable {
    private var container = container

    /**
     * Volume and skip-offset callbacks show the ad; skip, finish and error hide it.
     */
    private val playerListener = object : AdPlaybackListener {
        override fun onAdVolume(time: Double) {
            updateVisibility()
        }

        override fun onAdSkipOffset(time: Double) {
            updateVisibility()
        }

        override fun onAdSkip() {
            updateVisibility(false)
        }

        override fun onAdFinish() {
            updateVisibility(false)
        }

        override fun onAdError() {
            updateVisibility(false)
        }
    }

    private val aspectRatioLayout = AspectRatioFrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        // Stays hidden until the ad player reports a first frame, a volume callback or a
        // skip-offset callback.
        visibility = View.INVISIBLE
        setBackgroundColor(Color.BLACK)
    }

    private val surfaceView = SurfaceView(context).apply {
        visibility = View.VISIBLE
        // Keeps the surface above other surface views in the same window, while still below the
        // window's own views.
        setZOrderMediaOverlay(true)
    }

    init {
        aspectRatioLayout.attachChild(surfaceView)
        videoAdPlayer.setSurface(surfaceView.holder)
        videoAdPlayer.addPlaybackListener(playerListener)
        videoAdPlayer.on(PlayerEvent.RenderFirstFrame::class, ::onAdPlayerRenderFirstFrame)
        videoAdPlayer.on(PlayerEvent.VideoSizeChanged::class, ::onAdPlayerVideoSizeChanged)
        // The field already holds this container, so the removeView step does nothing unless the
        // layout is already its child; the call then clears the container's background and
        // attaches the layout.
        this.setContainer(container)
    }

    override fun dispose() {
        videoAdPlayer.removePlaybackListener(playerListener)
        videoAdPlayer.off(::onAdPlayerRenderFirstFrame)
        videoAdPlayer.off(::onAdPlayerVideoSizeChanged)
        setContainer(null)
        aspectRatioLayout.removeAllViews()
    }

    override fun setContainer(container: ViewGroup?) {
        this.container?.setBackgroundColor(Color.TRANSPARENT)
        this.container?.removeView(aspectRatioLayout)
        this.container = container
        container?.attachChild(aspectRatioLayout)
    }

    private fun onAdPlayerRenderFirstFrame(event: PlayerEvent.RenderFirstFrame) {
        updateVisibility(true)
    }

    private fun onAdPlayerVideoSizeChanged(event: PlayerEvent.VideoSizeChanged) {
        aspectRatioLayout.setAspectRatio(event.aspectRatio)
    }

    private fun updateVisibility(isVisible: Boolean = true) {
        aspectRatioLayout.apply {
            // Posting to the layout runs the view changes on its UI thread, in call order, after
            // the callback has returned.
            post {
                if (isVisible) {
                    container?.setBackgroundColor(Color.BLACK)
                    visibility = View.VISIBLE
                    surfaceView.visibility = View.VISIBLE
                } else {
                    container?.setBackgroundColor(Color.TRANSPARENT)
                    visibility = View.INVISIBLE
                    surfaceView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
