/*
 * Decides when scheduled ads are loaded and handed to the ad player, driven by flows from the
 * player store: playhead mode, playback time and state, pending seeks, active source and the ad
 * schedule itself. Most paths end in applyTime, which loads ads whose position is reached and,
 * when triggered, removes due ads from the schedule and passes them to the ad player; otherwise it
 * only recomputes playingAd. The pending seek target, held in seekTarget, feeds the schedule
 * position, the seek listener and every offset check. All collectors run in one main scope, and
 * release cancels that scope before resetting the ad state.
 */
package com.bitmovin.player.core.ads

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.cast.CastUtil
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playbackstate.PlaybackState2
import com.bitmovin.player.core.playbackstate.PlaybackStateMapper
import com.bitmovin.player.core.playbackstate.PlayheadMode
import com.bitmovin.player.core.state.PlaybackProgressUtils
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class AdsController(
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter,
    coroutineScope: CoroutineScopeProvider,
    private val playerConfig: PlayerConfig,
    private val adLoader: AdManager,
    private val adPlayer: AdPlayer,
    private var adContainer: ViewGroup?,
    private val adSchedule: AdBreakStore,
    private val adsReschedulingHandler: AdBreakTracker,
    private val discardSeekedOverAdsHandler: SeekListener,
    private val sourceProvider: SourceProvider
) : AdController,
    AdContainer {
    private val scope = coroutineScope.createMainScope()
    private val seekTarget = MutableStateFlow<Double?>(null)

    /**
     * Cleared before due ads are played, otherwise true while any scheduled ad has its offset
     * reached; resetAds also clears it.
     */
    private var playingAd = false
    /**
     * Set by refreshAds; until it completes, schedule changes count as a trigger to play due ads.
     */
    private var updateJob: Job? = null

    init {
        // Turns seek modes into source-aware from/to positions for the seek listener; the mode is
        // skipped if either source cannot be resolved, and Idle yields nothing.
        scope.launch {
            store.playbackState.playheadMode
                .flow
                .collect { mode ->
                    val (from, to) = when (mode) {
                        is PlayheadMode.Seeking -> {
                            val from = sourceProvider.getSource(mode.from.sourceId) ?: return@collect
                            val to = sourceProvider.getSource(mode.to.sourceId) ?: return@collect
                            SeekPosition(from, mode.from.time) to SeekPosition(to, mode.to.time)
                        }

                        is PlayheadMode.SeekRequest -> {
                            // A seek request carries only times, so both ends use the active
                            // source.
                            val source = sourceProvider.activeSource ?: return@collect
                            SeekPosition(source, mode.from) to SeekPosition(source, mode.to)
                        }

                        PlayheadMode.Idle -> return@collect
                    }

                    discardSeekedOverAdsHandler.onSeek(
                        source = seekTarget.value,
                        from = from,
                        to = to
                    )
                }
        }

        // update ads on playback time and state changes
        scope.launch {
            // Runs after both flows have emitted once, then on every change of either. Example:
            // paused at 12.0 gives trigger false, so reached ads are loaded but not played and
            // playingAd is recomputed; in Initial while not playing, nothing new is loaded either.
            combine(
                flow = store.playbackState.playbackTime.flow,
                flow2 = store.playbackState.playback.flow
            ) { time, state ->
                val shouldDisableControls = PlaybackStateMapper.isPlaying(state)
                val finished = state == PlaybackState2.Finished
                applyTime(
                    time = time,
                    trigger = shouldDisableControls || finished,
                    includeUnscheduledAds = shouldDisableControls || state != PlaybackState2.Initial
                )
            }.collect()
        }

        scope.launch {
            // Follows the pending seek of each active source in turn, in seconds;
            // distinctUntilChanged keeps repeated positions from re-emitting.
            PlaybackProgressUtils.forEachActiveSource(store.playbackState) { sourceId ->
                store.getSourceState(SourceStateStore::class, sourceId)
                    .pendingSeek
                    .flow
                    .map { it?.let { TimeConverter.toSeconds(it.position) } }
                    .distinctUntilChanged()
                    .collect { seekTarget.emit(it) }
            }
        }

        scope.launch {
            seekTarget
                .collect {
                    // With no pending seek, the schedule is given -1.0 as its position.
                    adSchedule.setPosition(it ?: -1.0)
                }
        }

        // remove ads on source change
        scope.launch {
            // Each later change of active source clears the schedule and tracker, reloads through
            // the ad manager and clears playingAd.
            store.playbackState.activeSourceId
                .flow
                .drop(1) // skip initial value
                .collect { resetAds() }
        }

        // re-evaluate ads when the schedule changes
        scope.launch {
            // Re-runs applyTime with the current store values; the trigger also holds while the
            // refreshAds wait job is pending, so ads added after a refresh can play before
            // playback resumes.
            adSchedule.stateFlow.collect {
                val shouldDisableControls = PlaybackStateMapper.isPlaying(store.playbackState.playback.value)
                val time = store.playbackState.playbackTime.value
                val trigger = shouldDisableControls || (updateJob?.isCompleted == false)
                applyTime(
                    time = time,
                    trigger = trigger,
                    includeUnscheduledAds = trigger
                )
            }
        }

        // Registered by function reference so that release can remove the same handlers.
        eventEmitter.on(PlayerEvent.RenderFirstFrame::class, ::onRenderFirstFrame)
        eventEmitter.on(PlayerEvent.Seeked::class, ::onSeeked)
        eventEmitter.on(PlayerEvent.TimeShifted::class, ::onTimeShifted)
    }

    override fun release() {
        eventEmitter.off(::onRenderFirstFrame)
        eventEmitter.off(::onSeeked)
        eventEmitter.off(::onTimeShifted)

        // The scope is cancelled first, so the collectors no longer react while resetAds clears
        // the schedule.
        scope.cancel()
        resetAds()
    }

    override fun refreshAds() {
        // Only one wait job exists at a time; a refresh while one is pending reuses it.
        if (updateJob == null || updateJob?.isCompleted == true) {
            // waits until the playback state is playing again
            updateJob = scope.launch {
                store.playbackState.playback
                    .flow
                    .first { PlaybackStateMapper.isPlaying(state = it) }
            }
        }
        // A refresh loads and plays due ads at once, whatever the playback state.
        applyTime(
            time = store.playbackState.playbackTime.value,
            trigger = true,
            includeUnscheduledAds = true
        )
    }

    fun resetAds() {
        adSchedule.clear()
        adsReschedulingHandler.clear()
        adLoader.load()
        playingAd = false
    }

    override fun isPlayingAd(): Boolean {
        return playingAd
    }

    override fun scheduleAd(scheduledAdItem: AdItemState) {
        adSchedule.add(scheduledAdItem)
    }

    override fun setAdContainer(viewGroup: ViewGroup?) {
        adContainer = viewGroup
    }

    /**
     * Every time-driven update funnels through here; includeUnscheduledAds controls loading and
     * trigger controls playing.
     */
    private fun applyTime(time: Double, trigger: Boolean, includeUnscheduledAds: Boolean = true) {
        val connectionState = store.castState.connectionState.value

        // While casting, no ads are loaded or played locally; if discardAdsWhileCasting is set,
        // the schedule only receives the time and seek target.
        if (CastUtil.isCasting(connectionState)) {
            if (playerConfig.tweaksConfig.discardAdsWhileCasting) {
                adSchedule.update(time, seekTarget.value)
            }
            return
        }

        if (includeUnscheduledAds) {
            loadAdsAt(time)
        }

        if (trigger) {
            playingAd = false
            playDueAds(time)
        } else {
            // Uses the store's current playback time rather than the time argument.
            playingAd = adSchedule.stateFlow.value.any { ad ->
                isOffsetReached(ad, store.playbackState.playbackTime.value, seekTarget.value)
            }
        }
    }

    private fun playDueAds(time: Double) {
        adSchedule.stateFlow.value
            .forEach { ad ->
                if (shouldPlayAd(ad, time)) {
                    // Removed from the schedule before loading, so a later update cannot pick the
                    // same ad again.
                    adSchedule.remove(ad)
                    adPlayer.load(ad)
                    adsReschedulingHandler.contains(ad)
                }
            }
    }

    /**
     * Hands only NOT_LOADED ads to the ad manager, and only once their position is reached given
     * the time and any pending seek.
     */
    private fun loadAdsAt(time: Double) {
        adSchedule.stateFlow.value
            .forEach { ad ->
                if (ad.status == LoadState.NOT_LOADED &&
                    AdPositionUtils.isPositionReached(
                        ad = ad,
                        playbackTime = time,
                        seekTarget = seekTarget.value
                    )
                ) {
                    adLoader.schedule(ad)
                }
            }
    }

    private fun onRenderFirstFrame(
        @Suppress("UNUSED_PARAMETER") event: PlayerEvent.RenderFirstFrame
    ) {
        // includeUnscheduledAds keeps its default of true, so the first frame always loads reached
        // ads but plays them only while playing.
        applyTime(
            time = store.playbackState.playbackTime.value,
            trigger = PlaybackStateMapper.isPlaying(store.playbackState.playback.value)
        )
    }

    private fun onSeeked(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.Seeked) {
        // After a seek, the tracker receives the seek target together with the current playback
        // time.
        adsReschedulingHandler.update(seekTarget.value, store.playbackState.playbackTime.value)
    }

    private fun onTimeShifted(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.TimeShifted) {
        // A time shift is treated the same way as a completed seek.
        adsReschedulingHandler.update(seekTarget.value, store.playbackState.playbackTime.value)
    }

    /**
     * An ad is due once its offset is reached and it is either a Progressive, Bitmovin or
     * Interstitial ad, an IMA source at currentIndex that loads with Bitmovin, or an ad matching
     * the current container. An IMA ad bound to another view group therefore stays scheduled.
     */
    private fun shouldPlayAd(ad: AdItemState, playheadTime: Double): Boolean =
        isOffsetReached(ad, playheadTime, seekTarget.value) &&
            (ad.adHandler == AdSourceType2.Progressive ||
                ad.adHandler == AdSourceType2.Bitmovin ||
                ad.adHandler == AdSourceType2.Interstitial ||
                (ad.adItem.sources[ad.currentIndex] as? AdSource2.ImaSource)?.isLoadWithBitmovin() == true ||
                ad.matchesViewGroup(adContainer))
}
