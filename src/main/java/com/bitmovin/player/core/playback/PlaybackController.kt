/*
 * Routes the player's playback calls either to the ad adapter or to the main content pipeline,
 * depending on whether an ad is active. Status queries read the shared PlayerStore for content and
 * the adapter's flags for ads, while time, speed, seek and live queries go to the time and
 * playback services. Construction applies the seek mode, language normalization and an optional
 * per-frame event listener before any call arrives. dispose tears down the ad components first,
 * then the media services, and the error handlers last.
 */
package com.bitmovin.player.core.playback

import androidx.media3.common.util.Util
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.adaptation.AdAwareTrackSelector
import com.bitmovin.player.core.ads.toInternalAdItem
import com.bitmovin.player.core.ads.AdsController
import com.bitmovin.player.core.ads.PlayerAdapter
import com.bitmovin.player.core.audioquality.AudioQualityService
import com.bitmovin.player.core.error2.ExoPlayerErrorHandler
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.player.PlaybackInterface
import com.bitmovin.player.core.retry.ExoPlaybackExceptionHandler
import com.bitmovin.player.core.state.PlaybackProgressUtils
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.status.PlaybackStateMapper
import com.bitmovin.player.core.status.PlaybackStatus
import com.bitmovin.player.core.subtitle.SubtitleService
import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.playback2.TimeChangedEventEmittingService
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.video.FrameRateService
import com.bitmovin.player.core.video.VideoQualityService
import com.bitmovin.player.core.vr.VrService

internal class PlaybackController(
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter,
    configService: ConfigService,
    private val timeService: TimeService,
    private val playbackTimeProvider: PlaybackTimeProvider,
    private val timeChangedEventEmittingService: TimeChangedEventEmittingService,
    private val playbackService: PlaybackService,
    private val subtitleService: SubtitleService,
    private val videoQualityService: VideoQualityService,
    private val audioQualityService: AudioQualityService,
    private val adAdapter: PlayerAdapter?,
    private val adsController: AdsController?,
    private val frameRateService: FrameRateService,
    private val exoPlayerErrorHandler: ExoPlayerErrorHandler,
    private val exoPlaybackExceptionHandler: ExoPlaybackExceptionHandler,
    private val lowLatencyApi: LowLatencyApi,
    private val vrService: VrService,
    val vrApi: VrApi,
    private val trackSelector: AdAwareTrackSelector,
    private val exoPlayer: ExoPlayerWrapper
) : PlaybackInterface {
    /**
     * Read from the store on every access, so the status flags below always reflect the latest
     * state rather than a cached one.
     */
    private val currentPlaybackState get() = store.playbackState.status.value

    /**
     * With no adapter present, every ad flag is false, so each public call falls through to the
     * content path.
     */
    private val isAd get() = adAdapter?.isAd ?: false
    private val isAdStalled get() = adAdapter?.isStalled ?: false
    private val isAdPaused get() = adAdapter?.isPaused ?: false
    private val isAdPlaying get() = adAdapter?.isPlaying ?: false
    /**
     * True when the adapter reports it should play an ad; play() uses this to hand control to the
     * adapter even before an ad is active.
     */
    private val isAdSkippable get() = adAdapter?.shouldPlayAd() ?: false

    private val isStalled get() = currentPlaybackState == PlaybackStatus.Stalled
    private val isPausedState get() = currentPlaybackState == PlaybackStatus.Paused
    /**
     * Unlike the Stalled and Paused checks, which compare against one status, playing is decided
     * by PlaybackStateMapper.
     */
    private val isPlayingState get() = PlaybackStateMapper.isPlaying(currentPlaybackState)

    init {
        playbackService.setSeekMode(
            configService.playerConfig.playbackConfig.seekMode
        )
        // This assigns a property on Util through the class itself, so the setting is not limited
        // to this controller instance.
        Util.normalizeLanguageCode =
            configService.playerConfig.tweaksConfig.languagePropertyNormalization
        if (configService.playerConfig.tweaksConfig.enableFrameAboutToBeRenderedEvent) {
            // Installed only when the tweak is enabled. It forwards the presentation time in
            // microseconds and the release time in nanoseconds, and ignores the remaining two
            // callback arguments.
            exoPlayer.setVideoFrameMetadataListener { presentationTimeUs, releaseTimeNs, _, _ ->
                eventEmitter.emit(
                    PlayerEvent.FrameAboutToBeRendered(
                        presentationTimeUs,
                        releaseTimeNs,
                    ),
                )
            }
        }
    }

    /**
     * A duration is returned only during an ad. With an adapter but no active ad, or with no
     * adapter at all, the result is null.
     */
    override fun getDuration(): Double? {
        return adAdapter?.let {
            val adDuration = adAdapter.duration
            if (adAdapter.isAd) adDuration else null
        }
    }

    override fun getCurrentTime(): Double {
        // During an ad the adapter's time is used, with 0.0 if the adapter is missing. Otherwise
        // the time comes from the store's playback time.
        return if (isAd) {
            adAdapter?.currentTime ?: 0.0
        } else {
            store.playbackState.playbackTime.value
        }
    }

    override fun getCurrentVideoFrameRate(): Float {
        return frameRateService.currentVideoFrameRate
    }

    override fun getDroppedVideoFrames(): Int {
        return playbackService.droppedFrameCount
    }

    override fun getLowLatency(): LowLatencyApi {
        return lowLatencyApi
    }

    override fun getMaxTimeShift(): Double {
        return timeService.maxTimeShift
    }

    override fun getPlaybackAudioData(): AudioQuality {
        return store.playbackState.audioQuality.value
    }

    override fun getPlaybackSpeed(): Float {
        return playbackService.getPlaybackSpeed()
    }

    override fun getPlaybackTimeOffsetToAbsoluteTime(): Double {
        return playbackTimeProvider.offsetToAbsoluteTime
    }

    override fun getPlaybackTimeOffsetToRelativeTime(): Double {
        return playbackTimeProvider.offsetToRelativeTime
    }

    override fun getPlaybackVideoData(): VideoQuality {
        return store.playbackState.videoQuality.value
    }

    override fun getTimeShift(): Double {
        return timeService.timeShift
    }

    override fun isAd(): Boolean {
        return this.isAd
    }

    override fun isLive(): Boolean {
        return playbackService.isLive()
    }

    override fun isPaused(): Boolean {
        // The ad check picks the source: the adapter's pause flag during an ad, otherwise whether
        // the store's status equals Paused.
        return if (isAd) isAdPaused else isPausedState
    }

    override fun isPlaying(): Boolean {
        return if (isAd) isAdPlaying else isPlayingState
    }

    override fun isStalled(): Boolean {
        return if (isAd) isAdStalled else isStalled
    }

    override fun pause() {
        // During an ad only the adapter is paused, and the content state in the store is left as
        // it is.
        if (isAd) {
            pauseAd()
            return
        }

        pausePlayback()
    }

    override fun play() {
        // The ad adapter handles play while an ad is active or requested by it
        if (isAd || isAdSkippable) {
            adAdapter?.play()
        } else {
            startPlayback()
        }
    }

    /**
     * Stops the player, moves the position back to 0 and then clears it. Ad components and
     * services are not touched, unlike dispose.
     */
    fun reset() {
        exoPlayer.stop()
        exoPlayer.seekTo(0)
        exoPlayer.clear()
    }

    override fun scheduleAd(adItem: AdItem) {
        // Copied into a local so the null check covers the later load call.
        val adAdapter = adAdapter
        if (adAdapter == null) {
            eventEmitter.emitDefaultRendererNoAvailableWarning(
                "Scheduling an ad is not supported as the interactive media ads SDK dependency is not available.",
            )
            return
        }

        // If the conversion yields null, scheduling ends here without a warning of its own.
        val internalAdItem = adItem.toInternalAdItem(eventEmitter) ?: return

        adAdapter.load(internalAdItem)
    }

    override fun seek(position: Double) {
        // Seeks requested while an ad is active are dropped without any event.
        if (isAd) return

        playbackService.seek(position)
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackService.setPlaybackSpeed(speed)
    }

    override fun skipAd() {
        val adAdapter = adAdapter
        if (adAdapter == null) {
            eventEmitter.emitDefaultRendererNoAvailableWarning(
                "Skipping an ad is not supported as the interactive media ads SDK dependency is not available.",
            )
            return
        }

        adAdapter.skipAd()
    }

    /**
     * Unlike seek, time shifting is not blocked while an ad is active.
     */
    override fun timeShift(position: Double) {
        playbackService.timeShift(position)
    }

    /**
     * buildUponParameters starts from the current selection parameters, so only the maximum video
     * bitrate changes.
     */
    fun setMaxVideoBitrate(bitrate: Int) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setMaxVideoBitrate(bitrate),
        )
    }

    /**
     * The false argument tells the selector the viewport orientation may not change, so width and
     * height are taken as given.
     */
    fun setViewportSize(width: Int, height: Int) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setViewportSize(width, height, false),
        )
    }

    /**
     * Ad components are released before the media services, and the ExoPlayer error handlers go
     * last.
     */
    fun dispose() {
        adsController?.dispose()
        adAdapter?.dispose()
        frameRateService.dispose()

        subtitleService.dispose()
        videoQualityService.dispose()
        audioQualityService.dispose()
        vrService.dispose()
        timeChangedEventEmittingService.dispose()
        playbackService.dispose()
        playbackTimeProvider.dispose()
        timeService.dispose()
        exoPlayerErrorHandler.dispose()
        exoPlaybackExceptionHandler.dispose()
    }

    private fun pauseAd() {
        adAdapter?.pause()
    }

    private fun pausePlayback() {
        // Content pause goes through PlaybackProgressUtils, which updates the shared store and
        // emits through the same emitter used everywhere here.
        PlaybackProgressUtils.pause(store, eventEmitter, false)
    }

    private fun startPlayback() {
        // Once playback has reached Finished, a play call restarts through the playback service
        // instead of resuming. For example, calling play after the content ends takes this branch
        // and skips PlaybackProgressUtils.play.
        if (currentPlaybackState == PlaybackStatus.Finished) {
            playbackService.restart()
            return
        }
        PlaybackProgressUtils.play(store, eventEmitter)
    }
}
