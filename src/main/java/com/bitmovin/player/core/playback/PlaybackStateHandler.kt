/*
 * Reacts to changes of the store's playback state by driving the active playback service, which is
 * the cast service while casting and the local one otherwise, and by emitting the matching player
 * events. Each update first refreshes the playback time translator, then runs the handler for the
 * new state. currentPlaybackState is overwritten only after the handler, so handlers compare
 * against the previous state. wasPlayingBeforeStall is shared between the Stalled handler and the
 * next Playing handler. Collection runs on a main scope created at construction and stops when
 * dispose cancels it.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.playback2.PlaybackTimeTranslator
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.playback.Playback
import com.bitmovin.player.core.state.player.CastUtil
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlaybackStateHandler(
    coroutineScope: CoroutineScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter3,
    private val localPlaybackService: PlaybackService,
    private val castPlaybackService: PlaybackService?,
    private val playbackTimeTranslator: PlaybackTimeTranslator,
) : Disposable {

    private val scope = coroutineScope.createMainScope()

    /**
     * Holds the previous playback state for the handlers; it starts as the state seen at
     * construction.
     */
    private var currentPlaybackState = store.playbackState.playback.value
    private var wasPlayingBeforeStall = false

    init {
        currentPlaybackState = store.playbackState.playback.value
        store.playbackState.playback.asFlow().onEach(::processPlaybackUpdate).launchIn(scope)
    }

    /**
     * While casting, castPlaybackService must be set; if it is null, the !! throws a
     * NullPointerException.
     */
    private val activePlaybackService: PlaybackService
        get() = when {
            isCasting -> castPlaybackService!!
            else -> localPlaybackService
        }

    override fun dispose() {
        scope.cancel()
    }

    private fun processPlaybackUpdate(playbackState: Playback) {
        playbackTimeTranslator.update()
        when (playbackState) {
            Playback.Initial -> Unit

            Playback.Paused -> handlePaused()

            Playback.Playing -> handlePlaying()

            Playback.Play -> handlePlay()

            Playback.Stalled -> handleStalled()

            Playback.Finished -> handlePlaybackFinished()
        }

        currentPlaybackState = playbackState
    }

    /**
     * The active service is paused before PlaybackFinished is emitted. CastPlaybackFinished
     * follows only while casting.
     */
    private fun handlePlaybackFinished() {
        activePlaybackService.pause()
        eventEmitter.emit(PlayerEvent.PlaybackFinished())
        if (isCasting) {
            eventEmitter.emit(PlayerEvent.CastPlaybackFinished())
        }
    }

    private fun handleStalled() {
        // Records whether the stall interrupted actual playback, so handlePlaying can skip a
        // second Playing event when playback resumes.
        wasPlayingBeforeStall = currentPlaybackState == Playback.Playing

        eventEmitter.emit(PlayerEvent.StallStarted())
    }

    private fun handlePlaying() {
        activePlaybackService.play()
        // Leaving a stall always emits StallEnded. Playing, plus CastPlaying while casting, is
        // emitted only if playback was not already playing before the stall, for example a stall
        // that follows Play. Any other transition into Playing always emits Playing.
        if (currentPlaybackState == Playback.Stalled) {
            eventEmitter.emit(PlayerEvent.StallEnded())

            if (!wasPlayingBeforeStall) {
                eventEmitter.emit(
                    PlayerEvent.Playing(
                        time = currentTime,
                    ),
                )
                if (isCasting) {
                    eventEmitter.emit(PlayerEvent.CastPlaying())
                }
            }
        } else {
            eventEmitter.emit(
                PlayerEvent.Playing(
                    time = currentTime,
                ),
            )
            if (isCasting) {
                eventEmitter.emit(PlayerEvent.CastPlaying())
            }
        }
    }

    /**
     * Only starts the service; the Playing event waits for the Playing state.
     */
    private fun handlePlay() {
        activePlaybackService.play()
    }

    private fun handlePaused() {
        if (currentPlaybackState == Playback.Stalled) {
            eventEmitter.emit(PlayerEvent.StallEnded())
        }

        // With a pause request pending the service is not paused here; only the StallEnded event
        // may still be emitted.
        val pauseRequest = store.playbackState.pauseRequest.value
        if (pauseRequest == null) {
            activePlaybackService.pause()
        }
    }

    /**
     * Derived from the connection state on each access, so it can change between two calls in the
     * same handler.
     */
    private val isCasting: Boolean
        get() = CastUtil.isCasting(store.playerState.connectionState.value)

    private val currentTime: Double
        get() = store.playbackState.currentTime.value
}
