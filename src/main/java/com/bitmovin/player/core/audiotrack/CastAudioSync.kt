/*
 * Keeps the audio track in step between a cast receiver and the local player store, in both
 * directions. Incoming PlayerState messages update currentAudioTrack and dispatch
 * AudioTrackChangedEvent. For the current source, changes to the remote-selected track are sent to
 * the receiver with setAudio. The shared currentAudioTrack field is checked on both paths, so a
 * track that just arrived from the receiver is not sent back to it.
 */
package com.bitmovin.player.core.audiotrack

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.state.PlayerEvents
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class CastAudioSync(
    coroutineScope: CoroutineScopeProvider,
    private val store: PlayerStore,
    private val castMessagingService: CastMessagingService,
) : Disposable {
    private val scope = createMainScope(coroutineScope)

    /**
     * Last audio track seen from the receiver, or null before any state message has arrived.
     */
    private var currentAudioTrack: AudioTrack? = null
    private var castJob: Job? = null

    /**
     * Only a changed audio value is dispatched, so repeated state messages with the same track
     * produce no events.
     */
    private val stateListener: (event: PrivateCastEvent.PlayerState) -> Unit = { event ->
        val audio = event.playerState.audio
        if (audio != currentAudioTrack) {
            currentAudioTrack = audio

            store.dispatch(
                PlayerEvents.AudioTrackChangedEvent(
                    sourceId = store.playbackState.sourceId.value,
                    audioTrack = audio,
                ),
            )
        }
    }

    init {
        castMessagingService.subscribe(
            PrivateCastEvent.PlayerState::class,
            stateListener,
        )

        scope.launch {
            store.playbackState.sourceId.asFlow().collect { sourceId ->
                // Follow the remote audio selection of the currently playing source only.
                castJob?.cancel()
                // This is launched on the same scope, so cancelling the scope in dispose also
                // stops it; a source change cancels it and starts a new one.
                castJob = scope.launch {
                    store.sourceStateStore(SourceStateStore::class, sourceId)
                        .remoteSelectedAudioTrack
                        .asFlow()
                        .collect { track ->
                            if (track != currentAudioTrack) {
                                // A null selection sends a null id.
                                castMessagingService.setAudio(track?.id)
                            }
                        }
                }
            }
        }
    }

    override fun dispose() {
        // Stops incoming messages; cancelling the scope then ends both the source watcher and the
        // current per-source collector.
        castMessagingService.unsubscribe(stateListener)
        scope.cancel()
    }
}
