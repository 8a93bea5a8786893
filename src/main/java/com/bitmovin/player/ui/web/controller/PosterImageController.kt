/*
 * Shows a poster image in an ImageView before playback and hides it once playback really starts.
 * setPlayer subscribes to source load, playlist transition, playing, seeked, time-shifted and
 * ad-started events. Each source change reapplies that source's poster settings and loads the
 * image in a coroutine on the main scope. Playback-related events hide the view unless the poster
 * was marked persistent. dispose unsubscribes, then cancels the pending load and the scope.
 */
package com.bitmovin.player.ui.web.controller

import android.view.View
import android.widget.ImageView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.createMainScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class PosterImageController(
    parentCoroutineScope: BitmovinCoroutineScope,
    private val posterView: ImageView,
    player: Player?,
) : Disposable {

    private val posterScope = parentCoroutineScope.createMainScope("PosterImageController")
    private var player: Player? = null

    // if set to true, the poster is not hidden by the controller, except when the source changes.
    private var posterPersistent = false
    private var loadJob: Job? = null

    /**
     * Held as fields so setPlayer hands the same listener instances to both on() and off().
     */
    private val eventListener = ::onEvent
    private val playingListener = ::onPlaying
    private val playlistTransitionListener = ::onPlaylistTransition
    private val sourceLoadListener = ::onSourceLoad

    init {
        setPlayer(player)
        posterView.scaleType = ImageView.ScaleType.FIT_CENTER
        posterView.visibility = View.VISIBLE
    }

    fun setPlayer(newPlayer: Player?) {
        // The old player is unsubscribed first, so its events can no longer change the poster.
        player?.let {
            it.off(sourceLoadListener)
            it.off(playingListener)
            it.off(playlistTransitionListener)
            it.off(eventListener)
        }

        newPlayer?.let {
            it.on(SourceEvent.Load::class, sourceLoadListener)
            it.on(PlayerEvent.PlaylistTransition::class, playlistTransitionListener)
            it.on(PlayerEvent.Playing::class, playingListener)
            it.on(PlayerEvent.Seeked::class, eventListener)
            it.on(PlayerEvent.TimeShifted::class, eventListener)
            it.on(PlayerEvent.AdStarted::class, eventListener)

            // A source that is already present gets its poster config applied now rather than
            // waiting for a SourceEvent.Load.
            it.source?.let { source -> applyPosterConfig(source.config) }

            // If playback is already under way, the Playing event may have fired before
            // subscription, so visibility is settled here.
            if (newPlayer.isPlaying) {
                updatePosterVisibility(newPlayer)
            }
        }
        player = newPlayer
    }

    override fun dispose() {
        setPlayer(null)
        // The load job is cancelled explicitly before the whole scope is cancelled.
        loadJob?.cancel()
        posterScope.cancel()
    }

    fun setPoster(posterSource: String?, persist: Boolean) {
        // The flag is updated even when posterSource is null and nothing is loaded.
        posterPersistent = persist
        posterSource?.let { loadPoster(it) }
    }

    private fun onEvent(event: Event) {
        hidePoster()
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        player?.let(::updatePosterVisibility)
    }

    private fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        applyPosterConfig(event.to.config)
    }

    private fun onSourceLoad(event: SourceEvent.Load) {
        applyPosterConfig(event.source.config)
    }

    private fun updatePosterVisibility(player: Player) {
        // Ads keep the poster on a Playing event, although an AdStarted event reaches onEvent and
        // hides it unconditionally.
        if (player.isAd) return

        // When playing, not during ad
        hidePoster()
    }

    /**
     * Without a posterSource the view is made invisible directly, bypassing the persistence flag;
     * this is the source-change exception the field comment mentions.
     */
    private fun applyPosterConfig(config: SourceConfig) {
        config.posterSource?.let {
            setPoster(posterSource = it, persist = config.isPosterPersistent)
        } ?: run {
            posterView.visibility = View.INVISIBLE
        }
    }

    private fun loadPoster(source: String) {
        val image = posterView
        // Cancelling the previous load keeps a slow earlier image from landing after a newer one.
        loadJob?.cancel()
        loadJob = posterScope.launch { image.loadPosterImage(source) }
    }

    /**
     * Hides the poster view if it was not marked `persistent`.
     */
    private fun hidePoster() {
        if (posterPersistent) return

        // An in-flight load is stopped along with hiding the view.
        loadJob?.cancel()
        posterView.visibility = View.INVISIBLE
    }
}
