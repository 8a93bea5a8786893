/*
 * Tracks one source's lifecycle on the ExoPlayer player and reports it to a source state listener,
 * the event store and the track translators. A player listener stores each timeline in a state
 * flow and signals preparation once the source's window is no longer a placeholder. When a media
 * period is prepared, the code waits for a timeline that resolves its period id, runs track
 * selection on the playback dispatcher and translates the result into tracks. The first successful
 * resolution dispatches the active period. Most callbacks launch on one main scope, which dispose
 * cancels after removing the player listener.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.adaptation.AdAwareTrackSelector
import com.bitmovin.player.core.buffer.BufferUpdateService
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.MediaTimelineUtil
import com.bitmovin.player.core.playback.SourceStateListener
import com.bitmovin.player.core.state.EventStore
import com.bitmovin.player.core.state.PlayerEvents
import com.bitmovin.player.core.scope.PlaybackThreadHolder
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.tracks.MediaTrackTranslator
import com.bitmovin.player.core.tracks.TrackSelectionTranslator
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class SourceStateAggregator(
    private val sourceId: String,
    parentCoroutineScope: ScopeProvider,
    private val store: EventStore,
    private val exoPlayer: ExoPlayerWrapper,
    private val sourceStateListener: SourceStateListener,
    private val mediaTrackTranslator: MediaTrackTranslator,
    private val bufferUpdateService: BufferUpdateService,
    private val trackSelectionTranslator: TrackSelectionTranslator,
    private val trackSelector: AdAwareTrackSelector,
    private val eventEmitter: SourceEventEmitter,
    private val exoPlayerDispatcherProvider: PlaybackThreadHolder,
) : MediaSourceListener {
    /**
     * Holds all launched work, so cancelling it in dispose also stops coroutines still waiting on
     * the timeline or on period keys.
     */
    private val scope = parentCoroutineScope.createMainScope("MediaSourceStateAggregator")

    private val rendererCapabilities = exoPlayer.rendererCapabilities

    /**
     * Ensures SetActivePeriodIdAction is dispatched only once; it is also set on removal.
     */
    private var sourceInitialized = false
    /**
     * Once set, later timeline changes are ignored and track resolution returns early.
     */
    private var sourceRemoved = false
    /**
     * Ensures onPrepared is launched only once per non-placeholder window; it is reset on removal.
     */
    private var timelineReady = false
    /**
     * Null until the first timeline arrives; onMediaPeriodPrepared suspends on this flow until a
     * usable timeline appears.
     */
    private val timelineState = MutableStateFlow<Timeline?>(null)

    private val playerListener = object : Player.Listener {

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            if (sourceRemoved) return
            timelineState.value = timeline
            // A null window leaves timelineReady false, so the check runs again on the next
            // timeline.
            if (!timelineReady) MediaTimelineUtil.getWindow(timeline, sourceId)?.let {
                timelineReady = !it.isPlaceholder
                if (timelineReady) {
                    scope.launch { sourceStateListener.onPrepared() }
                }
            }
        }
    }

    private var subtitleFormats: List<Format> = emptyList()

    init {
        exoPlayer.addListener(playerListener)
    }

    override fun dispose() {
        exoPlayer.removeListener(playerListener)
        scope.cancel()
    }

    override fun startBufferUpdates() {
        scope.launch {
            bufferUpdateService.start()
        }
    }

    override fun onSourceTimelineChanged(mediaSource: MediaSource, timeline: Timeline) {
        // No need to handle since we listen for the ExoPlayer Timeline.
    }

    override fun onSourceRemoved(mediaSource: MediaSource) {
        // Marking the source initialized here blocks the active-period dispatch in a resolveTracks
        // call that already passed its removal check and is suspended in track selection.
        sourceInitialized = true
        sourceRemoved = true
        timelineReady = false
        scope.launch { sourceStateListener.onReleased() }
    }

    override fun onSourceAdded(mediaSource: MediaSource) {
        scope.launch { sourceStateListener.onSourceAdded() }
    }

    override fun onMediaPeriodPrepared(initialPeriodUid: Any, mediaPeriod: MediaPeriod) {
        scope.launch {
            // Null timelines and timelines that cannot map the period uid are skipped, and the
            // first match wins. If no match arrives before the timeout, the result is null.
            val result = withTimeoutOrNull(PeriodIds.timelineTimeout) {
                timelineState.mapNotNull { timeline ->
                    timeline?.let {
                        val periodId = PeriodIds.getPeriodId(timeline, initialPeriodUid, sourceId)
                        periodId?.let { timeline to it }
                    }
                }.first()
            }

            // Without a resolved period id no tracks are translated, so only a warning is emitted.
            if (result == null) {
                eventEmitter.emit(
                    SourceEvent.Warning(
                        SourceWarningCode.General,
                        "Timing information for the source is missing. " +
                                "Track information might be incomplete or missing.",
                    ),
                )
                return@launch
            }

            val (timeline, periodId) = result

            resolveTracks(periodId, mediaPeriod, timeline)
        }
    }

    override fun setSubtitleFormats(subtitleFormats: List<Format>) {
        this.subtitleFormats = subtitleFormats
    }

    private suspend fun resolveTracks(
        periodId: CombinedPeriodId,
        period: MediaPeriod,
        timeline: Timeline,
    ) {
        if (sourceRemoved) return

        val exoTrackGroups = period.trackGroups
        // Subtitle formats are added only if setSubtitleFormats ran before this point. Later calls
        // do not affect periods that are already resolved.
        val enrichedTrackGroups = PeriodIds.withExtraTrackGroups(exoTrackGroups, subtitleFormats)

        // Track selection is switched onto the playback thread's dispatcher. The period id passed
        // to it is built from the playlist part of the combined id.
        val preparedTracks = withContext(exoPlayerDispatcherProvider.getDispatcher()) {
            trackSelector.selectTracks(
                rendererCapabilities,
                enrichedTrackGroups,
                MediaSource.MediaPeriodId(periodId.getPlaylist().id),
                timeline,
                true,
            )
        }

        mediaTrackTranslator.translate(periodId, preparedTracks.tracks)

        // Only the first period resolved for this source becomes the active period.
        if (!sourceInitialized) {
            sourceInitialized = true
            store.dispatch(PlayerEvents.SetActivePeriodIdAction(sourceId, periodId.getPlaylist()))
        }
    }

    override fun onTrackSelectionsChanged(periodUid: Any, exoTrackSelections: Array<ExoTrackSelection>) {
        scope.launch {
            // Suspends until the stored period keys contain a key that matches the mapped period
            // uid. If the flow ends without a match, firstOrNull yields null and no selection is
            // translated.
            val periodIds = store.state.getPeriodKeys().getFlow().mapNotNull { keys ->
                keys.keys.firstOrNull { periodId ->
                    val uniqueMediaPeriodId = MetadataSourceType.PeriodUidMapper.map(periodUid)
                    TrackKeyMatcher.matches(periodId, uniqueMediaPeriodId)
                }
            }
            periodIds.firstOrNull()?.let { periodId ->
                trackSelectionTranslator.translate(exoTrackSelections, periodId)
            }
        }
    }
}
