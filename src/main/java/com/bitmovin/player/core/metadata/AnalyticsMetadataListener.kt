/*
 * Turns ExoPlayer timed metadata into player-API Metadata and emits it, through two entry points:
 * the analytics callback onMetadata and the source-level onSourceMetadata. Both entry points drop
 * empty metadata, drop metadata whose period UID does not map to a Period source type, and drop
 * metadata they cannot link to a PlayerSource. The rest goes through createMetadata, which works
 * out a start time and maps the entries. onMetadata emits PlayerEvent.Metadata on the player
 * emitter through a coroutine in its own main scope. onSourceMetadata emits
 * SourceEvent.MetadataParsed at once on the matching source's emitter. dispose cancels that scope.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.common.C
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.MediaItemMapper
import com.bitmovin.player.core.exoplayer.MediaTimelineUtil
import com.bitmovin.player.core.exometadata.MetadataListener
import com.bitmovin.player.core.exometadata.MetadataMapper
import com.bitmovin.player.core.media.DoubleEquality
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.source.MetadataSourceType
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.media3.common.Metadata as AndroidMetadata

class AnalyticsMetadataListener(
    coroutineScope: CoroutineScopeProvider,
    private val playerStore: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: ExoPlayerWrapper,
) : MetadataListener, AnalyticsListener, Disposable {

    /**
     * onMetadata launches into this scope, so any emission that has not run yet is dropped once
     * dispose cancels it.
     */
    private val scope = coroutineScope.createMainScope()

    /**
     * This is read on each access, so the fallback start time is the store's position at the
     * moment the metadata is mapped.
     */
    private val playbackStateValue
        get() = playerStore.playbackState.position.value.toDouble()

    override fun dispose() {
        scope.cancel()
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, exoMetadata: AndroidMetadata) {
        if (exoMetadata.length() == 0) { // discard empty metadata
            return
        }
        // The source and the period type both come from the media period, so metadata without one
        // cannot be placed.
        val mediaPeriodId = eventTime.mediaPeriodId ?: return

        // Only UIDs that map to MetadataSourceType.Period go on; every other kind ends here and no
        // event is emitted.
        val sourceType = MetadataSourceType.PeriodUidMapper
            .map(mediaPeriodId.periodUid)
        if (sourceType !is MetadataSourceType.Period) {
            mediaPeriodId.toString()
            return
        }
        // The source id is resolved against the timeline carried by the event, not the player's
        // current timeline.
        val sourceId = MediaTimelineUtil.getSourceId(eventTime.timeline, mediaPeriodId)
            ?: run {
                mediaPeriodId.toString()
                return
            }
        val playerSource = sourceProvider.getSource(sourceId)

        // When the metadata has no presentation time, the current playback position becomes its
        // start time.
        val metadata = exoMetadata.createMetadata(
            sourceProvider = { playerSource },
            sourceType = sourceType,
            fallbackPresentationTime = { playbackStateValue },
        ) ?: return
        // Metadata whose type MetadataUtils cannot determine is not emitted.
        val type = MetadataUtils.getType(metadata)
            ?: return

        // Emission runs later on the main scope, after this callback returns.
        scope.launch {
            eventEmitter.emit(PlayerEvent.Metadata(metadata, type = type))
        }
    }

    override fun onSourceMetadata(
        metadata: AndroidMetadata,
        sourceId: Int?,
        mediaPeriodId: MediaSource.MediaPeriodId,
    ) {
        if (metadata.length() == 0) { // discard empty metadata
            return
        }
        if (sourceId == null) {
            mediaPeriodId.toString()
            return
        }

        val sourceType = MetadataSourceType.PeriodUidMapper
            .map(uid = mediaPeriodId.periodUid)
        if (sourceType !is MetadataSourceType.Period) {
            mediaPeriodId.toString()
            return
        }

        // The integer sourceId selects a window in the player's current timeline, and that
        // window's media item gives the string id used to find the PlayerSource; a missing window
        // drops the metadata.
        val mediaItem = MediaTimelineUtil
            .getWindowAt(exoPlayer.currentTimeline, sourceId)
            ?.mediaItem
            ?: run {
                mediaPeriodId.toString()
                return
            }
        val playerSource = sourceProvider.getSource(MediaItemMapper.getSourceId(mediaItem))

        // Here a missing presentation time gives the sentinel -1.0 instead of the playback
        // position.
        val analyticsMetadata = metadata
            .createMetadata(
                sourceProvider = { playerSource },
                sourceType = sourceType,
                fallbackPresentationTime = this::getUnsetPosition,
            ) ?: return

        val type = MetadataUtils.getType(analyticsMetadata)
            ?: return

        // Emitted synchronously on the source's own emitter, not through the scope, so dispose has
        // no effect on it.
        playerSource.eventEmitter.emit(SourceEvent.MetadataParsed(analyticsMetadata, type))
    }

    /**
     * Asks MetadataUtils for a presentation time built from this metadata's own timestamp (in
     * seconds via usToSeconds), the source and the period type, and returns the given fallback
     * when that lookup yields null.
     */
    private fun AndroidMetadata.resolvePresentationTime(
        fallbackPresentationTime: Double,
        playerSource: PlayerSource,
        sourceType: MetadataSourceType.Period,
    ): Double {
        return MetadataUtils
            .getPresentationTime(
                emsgPresentationTime = DoubleEquality.usToSeconds(presentationTimeUs),
                playerSource = playerSource,
                sourceType = sourceType,
                playerStore = playerStore,
                exoPlayer = exoPlayer,
            )
            ?: fallbackPresentationTime
    }

    /**
     * The caller's fallback is used only when presentationTimeUs is C.TIME_UNSET, and only in that
     * case is sourceProvider left uninvoked. Otherwise the raw timestamp, converted by
     * usToSeconds, serves as the fallback, so a metadata item that carries a timestamp never falls
     * back to the playback position. A null result from MetadataMapper stops both callers.
     */
    private fun AndroidMetadata.createMetadata(
        sourceProvider: () -> PlayerSource,
        sourceType: MetadataSourceType.Period,
        fallbackPresentationTime: () -> Double,
    ): Metadata? {
        val metadataStartTime = if (presentationTimeUs == C.TIME_UNSET) {
            fallbackPresentationTime.invoke()
        } else {
            resolvePresentationTime(
                fallbackPresentationTime = DoubleEquality.usToSeconds(presentationTimeUs),
                playerSource = sourceProvider.invoke(),
                sourceType = sourceType,
            )
        }
        return MetadataMapper
            .map(
                metadata = this,
                startTime = metadataStartTime,
            )
    }

    /**
     * Sentinel start time for source-level metadata that has no timestamp.
     */
    private fun getUnsetPosition() = -1.0
}
