/*
 * Follows the source's connection state and, while disconnected, mirrors audio quality changes
 * into the store as SetSelectedAudioAction. One coroutine on a main scope collects the connection
 * state. On Disconnected it starts an inner collector of the quality flow, and on Connected it
 * cancels that collector. Connecting and Disconnecting leave whatever collector exists running.
 * dispose cancels the whole scope, which ends both coroutines.
 */
package com.bitmovin.player.core.audioquality

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.source.TrackKeyMatcher
import com.bitmovin.player.core.state.EventStore
import com.bitmovin.player.core.state.PlayerEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Dispatches the selected audio track and quality of the source to the store
 * whenever the audio quality changes while disconnected.
 */
internal class SourceAudioQualityTracker(
    private val sourceId: String,
    private val store: EventStore,
    coroutineScope: ScopeProvider,
) : Disposable {
    private val scope = coroutineScope.createMainScope()

    /**
     * The inner quality collector. It stays null until the first Disconnected, and this field is
     * the only handle used to cancel it.
     */
    private var job: Job? = null

    init {
        scope.launch {
            store.source.connectionState.flow.collect {
                when (it) {
                    ConnectionState.Connected -> job?.cancel()
                    // Transitional states neither start nor stop the quality collector.
                    ConnectionState.Connecting -> Unit
                    ConnectionState.Disconnected -> {
                        // Every Disconnected starts a new collector; the previous job is cancelled
                        // before its reference is overwritten.
                        job?.cancel()
                        job = scope.launch {
                            collectQualityChanges()
                        }
                    }
                    ConnectionState.Disconnecting -> Unit
                }
            }
        }
    }

    /**
     * For each emitted quality, the track map and metadata source type are read at that moment,
     * not collected. The first key TrackKeyMatcher accepts selects the track holder, and a missing
     * key or holder skips the emission. The dispatched quality is always the holder's quality,
     * with isAutoQuality marking which case let it through.
     */
    private suspend fun collectQualityChanges() {
        store.audio.quality.flow.collect { quality ->
            val combinedPeriodId = store.audio.tracks.value.keys.find {
                TrackKeyMatcher.matches(it, store.audio.metadataSourceType.value)
            } ?: return@collect

            val selectedTrackHolder = store.audio.tracks.value[combinedPeriodId] ?: return@collect

            val isAutoQuality = quality == AudioQualityService.AUTO_QUALITY
            val isSelectedQuality = quality == selectedTrackHolder.quality && selectedTrackHolder.isSelected

            // Only auto, or a quality equal to the selected holder's quality, is dispatched. For
            // example, an emitted non-auto quality that differs from the holder's quality is
            // dropped.
            if (!isAutoQuality && !isSelectedQuality) return@collect

            store.dispatch(
                PlayerEvents.SetSelectedAudioAction(
                    sourceId = sourceId,
                    combinedPeriodId = combinedPeriodId,
                    selectedAudioTrack = selectedTrackHolder.track,
                    selectedAudioQuality = selectedTrackHolder.quality,
                    isAutoQuality = isAutoQuality,
                ),
            )
        }
    }

    /**
     * Cancelling the scope ends the connection collector and any running quality collector
     * together.
     */
    override fun dispose() {
        scope.cancel()
    }
}
