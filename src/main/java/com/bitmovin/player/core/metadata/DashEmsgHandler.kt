/*
 * Keeps one DASH source's EMSG events in step with its manifest. On every non-null playback state
 * update, it looks up the source's window in the player's current timeline. When that window holds
 * a DASH manifest that differs from the last one processed, it rebuilds the full set of event
 * metadata from all periods and event streams. Items missing from the previous set are emitted as
 * MetadataParsed with type "EMSG", and the schedule is then cleared and refilled with every item,
 * so it mirrors the latest manifest. manifest and metadataSet carry state between updates, and
 * dispose stops collection and empties the set.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.MediaTimelineUtil
import com.bitmovin.player.core.media.EventSchedule
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.playback2.ManifestTiming
import com.bitmovin.player.core.playback2.PlaybackStateUpdate
import com.bitmovin.player.core.state.EventStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DashEmsgHandler(
    coroutineScope: ScopeProvider,
    private val sourceId: String,
    private val store: EventStore,
    private val eventEmitter: SourceEventEmitter,
    private val exoPlayer: ExoPlayerWrapper,
    private val schedule: EventSchedule,
) : Disposable {

    private val scope: CoroutineScope = coroutineScope.createMainScope()
    /**
     * Compared with equals, so repeated updates that carry the same manifest do not run emission
     * again.
     */
    private var manifest: DashManifest? = null
    /**
     * Items from the previous manifest; only items absent here are emitted, which relies on
     * Metadata equality.
     */
    private var metadataSet: Set<com.bitmovin.player.api.metadata.Metadata> = setOf()

    init {
        store.playback.stateUpdate
            .flow
            .filterNotNull()
            .onEach { playbackStateUpdate ->
                val dashManifest = MediaTimelineUtil
                    .getSourceWindow(exoPlayer.currentTimeline, sourceId)
                    ?.toDashManifest()

                // Null when the window is missing or its manifest is not DASH; in that case the
                // stored manifest and set stay as they were.
                if (dashManifest == null || manifest == dashManifest) {
                    return@onEach
                }

                manifest = dashManifest
                emitEventMessages(dashManifest, playbackStateUpdate)
            }
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
        metadataSet = setOf()
    }

    private fun emitEventMessages(dashManifest: DashManifest, playbackStateUpdate: PlaybackStateUpdate) {
        val allMetadata = mutableSetOf<com.bitmovin.player.api.metadata.Metadata>()
        // Each event becomes its own Metadata holding exactly one event message.
        dashManifest.getPeriods().forEach { period ->
            period.eventStreams.forEach { eventStream ->
                eventStream.presentationTimesUs.zip(eventStream.events).forEach { (presentationTime, event) ->
                    // Event times are relative to the period start; for live streams the
                    // availability start time is added.
                    val presentationTimeMsRelative = TimeConverter.usToMs(presentationTime) + period.startMs
                    // Example: an event at 3_000_000 us in a period starting at 10_000 ms gives
                    // 13_000 ms; for live streams, availabilityStartTimeMs is added on top of
                    // that.
                    val adjustedPresentationTimeMs = if (ManifestTiming.isLive(playbackStateUpdate)) {
                        dashManifest.availabilityStartTimeMs + presentationTimeMsRelative
                    } else {
                        presentationTimeMsRelative
                    }
                    val metadata = com.bitmovin.player.api.metadata.Metadata(
                        eventMessages = listOf(event.toMetadataEventMessage()),
                        startTime = TimeConverter.msToSeconds(adjustedPresentationTimeMs),
                    )
                    // Every item is collected, whether emitted or not, so the next comparison
                    // treats it as already seen.
                    allMetadata.add(metadata)
                    if (!metadataSet.contains(metadata)) {
                        eventEmitter.emit(SourceEvent.MetadataParsed(metadata, type = "EMSG"))
                    }
                }
            }
        }
        // The set is replaced rather than merged, so an event that leaves the manifest and later
        // returns is emitted again.
        metadataSet = allMetadata
        allMetadata.toList().let(::updateSchedule)
    }

    /**
     * The schedule is cleared first, so it holds only the current manifest's items. Duration comes
     * from the first event message and is 0 when there is none or its duration is null.
     */
    private fun updateSchedule(metadataList: List<com.bitmovin.player.api.metadata.Metadata>) {
        schedule.clear()
        metadataList.forEach { metadata ->
            schedule.add(
                metadata = ScheduledMetadata(metadata = metadata, type = "EMSG"),
                startTimeUs = TimeConverter.secondsToUs(metadata.startTime),
                durationUs = metadata.getEventMessages().firstOrNull()?.durationMs
                    ?.let { TimeConverter.msToUs(it) } ?: 0L,
            )
        }
    }
}
