/*
 * Watches the player timeline and, on each non-null change, looks up this source's HLS manifest
 * and emits a DrmDataParsed event for each Widevine PSSH payload not emitted before. Collection
 * starts in init on a scope created at construction, and dispose cancels that scope. seenDrmData
 * persists across timeline updates to suppress repeats.
 */
package com.bitmovin.player.core.drm

import androidx.media3.common.DrmInitData
import androidx.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.MediaTimelineUtil
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.state.EventStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A [DrmDataTracker] that uses the media manifest for determining new meta data.
 * For HLS streams we get the information from HLS segments.
 */
class HlsDrmDataTracker(
    private val sourceId: String,
    coroutineScope: ScopeProvider,
    store: EventStore,
    private val eventEmitter: SourceEventEmitter,
    private val exoPlayer: ExoPlayerWrapper,
) : DrmDataTracker {
    /**
     * Grows for the tracker's lifetime, and SchemeData equality decides what counts as already
     * seen.
     */
    private val seenDrmData: MutableList<DrmInitData.SchemeData> = mutableListOf()
    private val scope = coroutineScope.createMainScope()

    override fun dispose() {
        scope.cancel()
    }

    init {
        store.playbackState.timeline.changes
            .filterNotNull()
            .onEach {
                // The emitted timeline value is not used: the manifest is read from the player's
                // current timeline, and nothing happens until it holds an HLS manifest for
                // sourceId.
                val manifest = MediaTimelineUtil.findHlsManifest(exoPlayer.currentTimeline, sourceId)
                if (manifest != null) {
                    emitNewDrmData(manifest)
                }
            }.launchIn(scope)
    }

    private fun emitNewDrmData(manifest: HlsManifest) {
        val segments = manifest.mediaPlaylist.segments
        // Example: ten segments sharing one key yield one entry on the first pass and none on
        // later passes.
        val newDrmData = segments
            .flatMap { it.drmInitData?.let { data ->
                data.schemeDataFor(WidevineConfig.UUID)
            } ?: emptyList() }
            .distinct()
            .filter { !seenDrmData.contains(it) }

        for (data: DrmInitData.SchemeData in newDrmData) {
            seenDrmData.add(data)
            // Entries without a payload are still marked as seen but emit nothing.
            data.data?.let { eventEmitter.emit(SourceEvent.DrmDataParsed(DrmData(it, DrmData.Type.PsshBox))) }
        }
    }
}
