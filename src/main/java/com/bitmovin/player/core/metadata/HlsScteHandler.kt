/*
 * Keeps one HLS source's SCTE tags in step with its media playlist. On every non-null playback
 * state update, it reads the media playlist from the HLS manifest in the player's current
 * timeline. When that playlist differs from the last one seen, it converts the tags using a start
 * time from ManifestTiming. It then emits MetadataParsed with type "SCTE" for whatever
 * ScteMetadataUtils.getNewMetadata reports as new against emittedMetadata, and rebuilds the
 * schedule from all converted tags. mediaPlaylist and emittedMetadata carry state across updates,
 * which run on the handler's main scope until dispose cancels it.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.ScteTag
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.MediaTimelineUtil
import com.bitmovin.player.core.scte.MetadataConverter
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

class HlsScteHandler(
    private val sourceId: String,
    coroutineScope: ScopeProvider,
    private val store: EventStore,
    private val eventEmitter: SourceEventEmitter,
    private val exoPlayer: ExoPlayerWrapper,
    private val schedule: EventSchedule,
) : MetadataHandler {

    /**
     * Null when the manifest or its playlist is missing; changing to null counts as a change but
     * emits nothing and leaves the schedule untouched.
     */
    private var mediaPlaylist: HlsMediaPlaylist? = null
    private val scope: CoroutineScope = coroutineScope.createMainScope()
    private val emittedMetadata = hashSetOf<Metadata>()

    init {
        store.playback.stateUpdate
            .flow
            .filterNotNull()
            .onEach { playbackStateUpdate ->
                updatePlaylist(exoPlayer.currentTimeline, playbackStateUpdate)
            }
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun updatePlaylist(timeline: Timeline, playbackStateUpdate: PlaybackStateUpdate) {
        val manifest = MediaTimelineUtil
            .getHlsManifest(timeline, sourceId)
        val newPlaylist = manifest?.mediaPlaylist
        // Compared with equals, so only a playlist that differs triggers conversion, emission and
        // rescheduling.
        if (mediaPlaylist != newPlaylist) {
            mediaPlaylist = newPlaylist
            newPlaylist?.let {
                // The start time, converted to microseconds, is the base that toInternalScte uses
                // for the tag offsets.
                emitScteEvents(
                    it,
                    TimeConverter.secondsToUs(ManifestTiming.getStartTime(playbackStateUpdate)),
                )
            }
        }
    }

    private fun emitScteEvents(playlist: HlsMediaPlaylist, startTimeUs: Long) {
        val internalScte = ScteMetadataUtils.toInternalScte(
            playlistScteTags = playlist.scteTags,
            startTimeUs = startTimeUs,
        )
        ScteMetadataUtils
            .getNewMetadata(
                internalScte = internalScte,
                emitted = emittedMetadata,
            )
            .forEach { metadata ->
                eventEmitter.emit(SourceEvent.MetadataParsed(metadata, type = "SCTE"))
            }
        // The schedule is refreshed even when no new metadata was emitted.
        updateSchedule(internalScte)
    }

    /**
     * The schedule is cleared first, then each converted tag is added at its startOffsetUs without
     * a duration argument.
     */
    private fun updateSchedule(internalScteTags: List<ScteTag>) {
        schedule.clear()
        internalScteTags.forEach { scte ->
            schedule.add(
                metadata = ScheduledMetadata(MetadataConverter.toMetadata(scte), "SCTE"),
                startTimeUs = scte.startOffsetUs,
            )
        }
    }
}
