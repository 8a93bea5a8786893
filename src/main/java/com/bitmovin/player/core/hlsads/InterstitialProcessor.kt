/*
 * When a tweaks flag enables it, this watches playback of one source and passes each HLS
 * interstitial to a listener once. Every playback-state emission clears the seen ids, and only an
 * emission for this source id starts collecting. Updates count only while the playhead is in
 * default mode and the player is ready. Each update re-reads the manifest from the current
 * timeline. dispose cancels the scope, which stops all collection.
 */
package com.bitmovin.player.core.hlsads

import androidx.media3.common.Player
import androidx.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.MediaTimelineUtil
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.playback2.PlaybackStateUpdate
import com.bitmovin.player.core.playhead.PlayheadMode
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.state.EventStore
import com.bitmovin.player.core.state.PlaybackProgressUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class InterstitialProcessor(
    private val sourceId: String,
    coroutineScope: ScopeProvider,
    private val store: EventStore,
    private val exoPlayer: ExoPlayerWrapper,
    playerConfig: PlayerConfig,
    private val interstitialScheduler: InterstitialListener,
) : InterstitialController {

    private val scope = coroutineScope.createMainScope("InterstitialsProcessingService")

    /**
     * Holds the ids already passed to the scheduler, so repeated updates do not schedule the same
     * interstitial twice.
     */
    private val processedIds = mutableSetOf<String>()

    init {
        if (playerConfig.tweaksConfig.enableHlsInterstitials) {
            scope.launch {
                PlaybackProgressUtils.onPlaybackState(store.playbackState) { id ->
                    processedIds.clear()
                    // Clearing happens before this check, so an emission for another source also
                    // forgets the seen ids.
                    if (sourceId != id) return@onPlaybackState
                    collectStreams()
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private suspend fun collectStreams() {
        // Only pass updates on while the playhead is in default mode and the player is ready
        combine(
            store.playbackStateUpdates.stateFlow.asFlow(),
            store.playbackState.playheadMode.asFlow(),
            exoPlayer.observePlaybackState(),
        ) { update, mode, playerState ->
            update.takeIf { mode == PlayheadMode.Default && playerState == Player.STATE_READY }
        }
            .filterNotNull()
            .collect { update ->
                val manifest = MediaTimelineUtil.findHlsManifest(
                    timeline = exoPlayer.currentTimeline,
                    mediaItemId = sourceId,
                ) ?: return@collect
                processManifest(manifest, update)
            }
    }

    private fun processManifest(
        manifest: HlsManifest,
        update: PlaybackStateUpdate,
    ) {
        // Playback time is read from the store on every update, not taken from the update itself.
        val playbackTime = store.playbackState.playbackTime.value.toDouble()
        val interstitials = manifest.mediaPlaylist.interstitials
            .filter { it.id !in processedIds }
        for (interstitial in interstitials) {
            // The offset is the interstitial's start date relative to the update's playback
            // position. For example, start 70 and position 10 give 60, which passes when playback
            // time is at most 60.
            val offset = update.computeOffset(TimeConverter.toInternalTime(interstitial.startDateUnixUs))
            if (interstitial.isPreOrPost() || offset >= playbackTime) {
                interstitialScheduler.addInterstitial(interstitial, offset)
                // Interstitials skipped as already past are not marked, so later updates check
                // them again.
                processedIds.add(interstitial.id)
            }
        }
    }
}
