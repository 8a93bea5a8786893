/*
 * Drives playback on a cast receiver through the PlaybackService interface. Play, pause and plain
 * seeks go to the session's remote media client on the main thread, while speed, time-shift and
 * source seeks go to the cast messaging service. Player-state messages from the receiver replace a
 * cached PlayerState, and each change between the old and new state becomes a playback-state
 * dispatch to the store plus player events. When the store reports Finished, seeks reload the
 * whole source list on the receiver instead of seeking. The constructor registers the listeners
 * and dispose removes them.
 */
package com.bitmovin.player.core.playback

import android.os.Handler
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.cast.CastSessionProvider
import com.bitmovin.player.core.cast.RemoteSourceLoader
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.event.log
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.media.toMillis
import com.bitmovin.player.core.playbackstate.PlaybackState
import com.bitmovin.player.core.playbackstate.PlaybackStateMapper
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.updateProgress
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

internal class CastPlaybackController(
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val remoteSourceLoader: RemoteSourceLoader,
    private val castContext: CastContext,
    private val castMessagingService: CastMessagingService,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter,
    private val configService: PlayerConfigService
) : PlaybackService {
    /**
     * Local copy of the requested speed, sent to the receiver on every remote load and reset to
     * 1.0 when casting starts or the controller is disposed.
     */
    private var playbackSpeed: Float = DEFAULT_PLAYBACK_SPEED
    /**
     * Last state reported by the receiver, starting as a default PlayerState; isLive and
     * getDroppedFrames read from it.
     */
    private var playerState: PlayerState = PlayerState()

    private val castStateListener: CastStateListener = object : CastStateListener {
        // Starts at NO_DEVICES_AVAILABLE, so the first reported state other than that counts as a
        // change and emits an event.
        private var lastCastState = CastState.NO_DEVICES_AVAILABLE

        override fun onCastStateChanged(newState: Int) {
            // Repeated reports of the same state emit nothing.
            if (newState == lastCastState) {
                return
            }
            // An event is emitted only when the state moves out of or into NO_DEVICES_AVAILABLE; a
            // change between two other states, such as connecting to connected, only updates
            // lastCastState.
            if (lastCastState == CastState.NO_DEVICES_AVAILABLE) {
                eventEmitter.emit(PlayerEvent.CastAvailable())
            } else if (newState == CastState.NO_DEVICES_AVAILABLE) {
                eventEmitter.emit(PlayerEvent.CastAvailable())
            }
            lastCastState = newState
        }
    }

    init {
        resetPlaybackSpeed()
        eventEmitter.on(PlayerEvent.CastStarted::class, ::castStarted)
        castMessagingService.addListener(PrivateCastEvent.PlayerState::class, ::syncRemotePlayerState)
        castContext.addCastStateListener(castStateListener)
    }

    private fun resetPlaybackSpeed() {
        playbackSpeed = DEFAULT_PLAYBACK_SPEED
    }

    private fun currentPlaybackState(): PlaybackState = store.playbackState.stateFlow.value

    private fun castStarted(event: PlayerEvent.CastStarted) {
        resetPlaybackSpeed()
    }

    private fun syncRemotePlayerState(event: PrivateCastEvent.PlayerState) {
        // Read before any dispatch below, so it tells whether remote playback was already active
        // before this message arrived.
        val wasCasting = PlaybackStateMapper.isRemotePlayback(currentPlaybackState())
        val previousState = playerState

        playerState = event.playerState

        // Only the first matching branch runs per message, so if ended and playing both turn true
        // at once, only Finished is dispatched; each branch needs a false-to-true change, so
        // repeated identical messages dispatch nothing.
        when {
            playerState.hasEnded && !previousState.hasEnded -> {
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Finished))
            }
            playerState.isPlaying && !previousState.isPlaying -> {
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Play))
                // Play is emitted only when remote playback was not active yet, and Play is
                // dispatched before Playing so the store passes through both states.
                if (!wasCasting) {
                    eventEmitter.emit(PlayerEvent.Play(time = event.playerState.currentTime))
                }
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Playing))
            }
            playerState.isPaused &&
                !previousState.isPaused -> {
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Paused))
                // Paused and CastPaused are emitted only if the store already showed remote
                // playback before this message.
                if (wasCasting) {
                    eventEmitter.emit(PlayerEvent.Paused(time = event.playerState.currentTime))
                    eventEmitter.emit(PlayerEvent.CastPaused())
                }
            }
        }
    }

    /**
     * Replaces the receiver's playlist with the full source list, starting at startIndex and
     * startPosition, using the current local speed and with sendPlayerState set.
     */
    private fun loadRemoteSource(
        remoteSourceLoader: RemoteSourceLoader,
        sources: List<PlaylistSource>,
        startIndex: Int,
        autoPlay: Boolean,
        startPosition: Double
    ) {
        val playlistConfig = PlaylistConfig(sources = sources)
        remoteSourceLoader.load(
            playlistConfig = playlistConfig,
            playbackSpeed = getPlaybackSpeed(),
            autoplay = autoPlay,
            startIndex = startIndex,
            startPosition = startPosition,
            sendPlayerState = true
        )
    }

    override fun applySeekMode(mode: SeekMode) {
        // no-op
    }

    override fun dispose() {
        eventEmitter.off(::castStarted)
        castContext.removeCastStateListener(castStateListener)
        castMessagingService.removeListener(::syncRemotePlayerState)
        resetPlaybackSpeed()
    }

    override fun getPlaybackSpeed(): Float = playbackSpeed

    override fun isLive(): Boolean = playerState.isLive

    override fun pause() {
        ThreadingUtil.runOnMainThread(mainHandler) {
            // takeIf skips the call when the receiver is already paused; with no session or no
            // client nothing happens.
            CastSessionProvider.getSession(castContext)?.remoteMediaClient?.takeIf {
                !it.isPaused
            }?.pause()
        }
    }

    override fun play() {
        ThreadingUtil.runOnMainThread(mainHandler) {
            CastSessionProvider.getSession(castContext)?.remoteMediaClient?.takeIf {
                !it.isPlaying
            }?.play()
        }
    }

    override fun replay() {
        val sources = sourceProvider.sources
        // With three sources and ReplayMode.LastSource, replay starts at index 2; every other mode
        // starts at 0, always from position 0 with autoplay.
        val startIndex = when (configService.playbackConfig.replayMode) {
            ReplayMode.LastSource -> sources.lastIndex
            else -> 0
        }
        loadRemoteSource(remoteSourceLoader, sources, startIndex, true, 0.0)
    }

    override fun seek(position: Double) {
        // Seeking is ignored while the receiver reports a live stream.
        if (isLive()) return
        // When the store shows Finished, the last source is reloaded without autoplay at the
        // requested position instead of seeking, and then progress is refreshed.
        if (currentPlaybackState() == PlaybackState.Finished) {
            val sources = sourceProvider.sources
            loadRemoteSource(remoteSourceLoader, sources, sources.lastIndex, false, position)
            store.updateProgress()
            return
        }
        ThreadingUtil.runOnMainThread(mainHandler) {
            // Negative positions are clamped to 0 before toMillis, so -5.0 seeks to the start.
            CastSessionProvider.getSession(castContext)?.remoteMediaClient?.seek(
                MediaSeekOptions.Builder()
                    .setPosition(position.coerceAtLeast(0.0).toMillis())
                    .build()
            )
        }
    }

    /**
     * tolerance is ignored, so this behaves exactly like seek.
     */
    override fun seekTo(position: Double, tolerance: Boolean) {
        seek(position)
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Zero or negative speeds are dropped without changing either the local or the remote
        // speed.
        if (speed <= 0) {
            return
        }
        playbackSpeed = speed
        castMessagingService.setPlaybackSpeed(speed)
    }

    override fun timeShift(position: Double) {
        castMessagingService.timeShift(position)
    }

    override fun timeShiftTo(position: Double, tolerance: Boolean) {
        timeShift(position)
    }

    override fun getDroppedFrames(): Int = playerState.droppedFrames

    override fun seekToSource(to: PlaylistSource, position: Double) {
        if (currentPlaybackState() == PlaybackState.Finished) {
            val sources = sourceProvider.sources
            // Matched by identity rather than equality, so the given source must be the same
            // instance that sourceProvider holds.
            val sourceIndex = sources.indexOfFirst { it === to }
            if (sourceIndex == -1) {
                eventEmitter.log("cannot see to non existing source")
                return
            }
            loadRemoteSource(remoteSourceLoader, sources, sourceIndex, false, position)
            store.updateProgress()
            return
        }
        // Outside the Finished state no index lookup is done and the seek is delegated to the
        // messaging service.
        castMessagingService.seek(to, position)
    }

    companion object {
        private const val DEFAULT_PLAYBACK_SPEED = 1.0f
    }
}
