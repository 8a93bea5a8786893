/*
 * Publishes audio track and audio quality added, removed and changed events by diffing each new
 * snapshot against the last one published. The connection state decides the data source. When
 * connected, the flat track list and selected track from source state are used. When disconnected,
 * the track map for the source type currently active is used. The state fields are updated only
 * after updateTracks has diffed against them.
 */
package com.bitmovin.player.core.audiotrack

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.EventStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class AudioTrackTracker(
    coroutineScope: ScopeProvider,
    private val store: EventStore,
    private val eventEmitter: EventEmitter
) : Disposable {
    private var tracksJob: Job? = null
    private var selectionJob: Job? = null
    private val scope = coroutineScope.createMainScope()
    /**
     * Holds tracks only from the disconnected path; the connected path clears it.
     */
    private var qualitiesByTrack: Map<AudioTrack, List<AudioQuality>> = emptyMap()

    /**
     * Holds tracks only from the connected path; the disconnected path clears it.
     */
    private var tracks: List<AudioTrack> = emptyList()
    /**
     * Qualities last published for the selected track, used as the baseline by emitQualityEvents.
     */
    private var qualities: List<AudioQuality> = emptyList()

    init {
        // Runs until dispose cancels the scope.
        scope.launch {
            store.playerState.connectionState.flow.collect { onConnectionStateChanged(it) }
        }
    }

    private fun onConnectionStateChanged(connectionState: ConnectionState) {
        when (connectionState) {
            ConnectionState.Connected -> {
                // The selection collector would otherwise keep publishing alongside the track
                // collector.
                selectionJob?.cancel()
                tracksJob = scope.launch { collectTracks() }
            }
            ConnectionState.Disconnected -> {
                // Both collectors are stopped before a new selection collector starts, so only one
                // feeds updateTracks.
                tracksJob?.cancel()
                selectionJob?.cancel()
                selectionJob = scope.launch { collectSelection() }
            }
            ConnectionState.Disconnecting, ConnectionState.Connecting -> Unit
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    /**
     * Both maps are merged because only one of them is filled at a time; on a duplicate key the
     * value from tracks wins, since plus keeps the right-hand entry.
     */
    private fun buildTrackQualityMap(): Map<AudioTrack, List<AudioQuality>> {
        val tracksWithEmptyQualities = tracks
            .associateWith { emptyList<AudioQuality>() }

        return qualitiesByTrack + tracksWithEmptyQualities
    }

    private suspend fun collectTracks() {
        combine(store.sourceState.tracks.flow, store.sourceState.selectedTrack.flow) { tracks, selectedTrack ->
            tracks to selectedTrack
        }.collect { (tracks, selectedTrack) ->
            val newTracks = tracks.associateWith { emptyList<AudioQuality>() }
            // Must run before the fields below are reassigned, because it reads them as the
            // previous state.
            updateTracks(newTracks, selectedTrack)
            qualitiesByTrack = emptyMap()
            this.tracks = tracks
            this.qualities = emptyList()
        }
    }

    private suspend fun collectSelection() {
        combine(
            store.sourceState.metadataSourceType.flow,
            store.sourceState.trackMaps.flow,
            store.sourceState.trackHolders.flow
        ) { source, trackMaps, trackHolders ->
            val activeKey = trackMaps.keys.firstOrNull { it.matches(source) }
            // With no matching key the map is empty, so every previously known track is reported
            // removed.
            val trackMap = activeKey?.let { trackMaps[it] } ?: emptyMap()
            val trackHolder = activeKey?.let { trackHolders[it] }
            trackMap to trackHolder
        }.collect { (trackMap, trackHolder) ->
            updateTracks(trackMap, trackHolder?.track)
            qualitiesByTrack = trackMap
            this.tracks = emptyList()
            this.qualities = trackHolder?.let { trackMap[it.track] } ?: emptyList()
        }
    }

    private fun updateTracks(newTracks: Map<AudioTrack, List<AudioQuality>>, selectedTrack: AudioTrack?) {
        // Example: previous {A, B}, new {B, C} gives removed {A} and added {C}.
        val removedTracks = buildTrackQualityMap().keys - newTracks.keys
        val addedTracks = newTracks.keys - buildTrackQualityMap().keys
        // Removed and added events for this update all carry this one playback time.
        val time = store.playbackState.playbackTime.value.toDouble()

        for (track in removedTracks) {
            eventEmitter.emit(SourceEvent.AudioTrackRemoved(track))
            eventEmitter.emit(SourceEvent.AudioRemoved(track, time))
        }

        for (track in addedTracks) {
            eventEmitter.emit(SourceEvent.AudioTrackAdded(track))
            eventEmitter.emit(SourceEvent.AudioAdded(track, time))
        }

        if (removedTracks.isNotEmpty() || addedTracks.isNotEmpty()) {
            // The first argument is still the old track set, because the fields are reassigned
            // only after this call.
            eventEmitter.emit(SourceEvent.AudioTracksChanged(buildTrackQualityMap().keys.toList(), newTracks.keys.toList()))
        }

        // An unselected track, or one missing from the map, yields no qualities, so every previous
        // quality is reported removed.
        val newQualities = selectedTrack?.let { newTracks[it] } ?: emptyList()
        emitQualityEvents(newQualities)
    }

    private fun emitQualityEvents(newQualities: List<AudioQuality>) {
        // List minus drops every occurrence of each matching element.
        val removedQualities = qualities - newQualities
        val addedQualities = newQualities - qualities

        for (quality in removedQualities) {
            eventEmitter.emit(SourceEvent.AudioQualityRemoved(quality))
        }

        for (quality in addedQualities) {
            eventEmitter.emit(SourceEvent.AudioQualityAdded(quality))
        }

        // The changed event is emitted only when at least one quality was added or removed.
        if (removedQualities.isEmpty() && addedQualities.isEmpty()) {
            return
        }

        eventEmitter.emit(SourceEvent.AudioQualitiesChanged(qualities, newQualities))
    }
}
