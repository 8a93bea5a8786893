package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.advertising.LinearAdWithId
import com.bitmovin.player.core.playback.SourceFactory
import com.bitmovin.player.core.quartile.QuartileTracker
import com.bitmovin.player.core.quartile.events.AdSkipEvent
import com.bitmovin.player.core.state.PlayerStore

/**
 * Plays one linear ad at a time and reports exactly one PlaybackResult2 per start through the
 * stored callback.
 */
internal class AdPlaybackController2(
    private val adPlayer: AdPlayer,
    private val adEventSender: AdEventSink,
    private val store: PlayerStore,
    private val adEventConsumer: QuartileTracker
) : AdBreakController {

    private var currentAd: LinearAdWithId? = null
    private var endTime: Double? = null
    private var adSource: Source? = null
    private var adPlaying = false
    private var adPlayedCallback: (PlaybackResult2) -> Unit = {}

    private fun detachListeners() {
        adSource?.off(::onAdSourceLoaded)
        adSource?.off(::onAdPlaybackError)

        adPlayer.off(::onPlaybackFinished)
        adPlayer.off(::onAdPlaybackError)
        adPlayer.off(::onPlaying)
        adPlayer.off(::onTimeChanged)

        currentAd = null
        endTime = null
        adSource = null
    }

    override fun dispose() {
        detachListeners()
        adPlayer.unload()
    }

    override fun pause() {
        if (currentAd == null) return
        adPlayer.pause()
    }

    override fun resume() {
        if (currentAd == null) return
        adPlayer.play()
    }

    override fun skip(): Boolean {
        val currentAd = this.currentAd ?: return false
        // A null skippableAfter becomes positive infinity, so an ad without a skip offset can
        // never be skipped.
        if (adPlayer.currentTime < (currentAd.skippableAfter ?: Double.POSITIVE_INFINITY)) {
            adEventSender.onWarning(
                "Unable to skip ad: Ad is not skippable.",
                PlayerWarningCode.AdvertisingGeneral
            )
            return false
        }

        adEventSender.onSkipped()
        adEventConsumer.consume(AdSkipEvent(currentAd))

        // Listeners are detached before unloading, so the unload cannot trigger a second result
        // through the error or finish handlers.
        detachListeners()

        // Elapsed time is read before unload, while the player still reports the ad's position.
        val elapsedTime = adPlayer.currentTime
        adPlayer.unload()
        adPlayedCallback(PlaybackResult2.Success(elapsedTime))

        return true
    }

    override fun start(
        ad: LinearAdWithId,
        offset: Double?,
        onAdPlayed: (PlaybackResult2) -> Unit
    ) {
        currentAd = ad
        endTime = offset
        adPlaying = false
        adPlayedCallback = onAdPlayed

        val sourceConfig = ad.toSourceConfig()
        val source = sourceConfig?.let { SourceFactory.create(it) }
        adSource = source

        // With no usable source config the result is reported at once and no listeners are
        // attached.
        if (source == null) {
            return onAdPlayed(
                PlaybackResult2.FailedBeforePlayback(
                    SourceEvent.Error(
                        SourceErrorCode.General,
                        "Unable to play back ad: Ad $ad could not be prepared for playback."
                    )
                )
            )
        }

        // One-shot listeners for load and error, while TimeChanged below stays attached until
        // detachListeners runs.
        source.next<SourceEvent.Loaded>(::onAdSourceLoaded)
        source.next<SourceEvent.Error>(::onAdPlaybackError)

        adPlayer.next<PlayerEvent.PlaybackFinished>(::onPlaybackFinished)
        adPlayer.next<PlayerEvent.Error>(::onAdPlaybackError)
        adPlayer.next<PlayerEvent.Playing>(::onPlaying)
        // Listeners are registered before load so no early event is missed.
        adPlayer.on<PlayerEvent.TimeChanged>(::onTimeChanged)
        adPlayer.load(source = source)
    }

    private fun onAdPlaybackError(event: ErrorEvent) {
        // Ignores errors arriving after the ad already ended or was skipped.
        if (currentAd == null) return

        detachListeners()
        val elapsedTime = adPlayer.currentTime
        adPlayedCallback(
            if (adPlaying) {
                PlaybackResult2.PlayedUntilError(
                    event,
                    elapsedTime
                )
            } else {
                PlaybackResult2.FailedBeforePlayback(event)
            }
        )
    }

    private fun onPlaying(playing: PlayerEvent.Playing) {
        val ad = currentAd ?: return
        adPlaying = true
        adEventSender.onProgress(
            ad,
            store.playbackState.playerTime.value,
            adPlayer.duration,
            ad.skippableAfter
        )
    }

    private fun onAdSourceLoaded(loaded: SourceEvent.Loaded) {
        adPlayer.play()
    }

    // Ends the ad once the configured playout limit is reached.
    private fun onTimeChanged(changed: PlayerEvent.TimeChanged) {
        // No effect without an offset; with endTime 10.0, ticks below 10.0 are ignored and the
        // first at or past it ends the ad.
        endTime?.let {
            if (changed.time < it) {
                return
            }
            detachListeners()
            adPlayer.unload()
            adEventSender.onFinished()
            adPlayedCallback(PlaybackResult2.PlayoutLimitReached)
        }
    }

    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        detachListeners()
        // Reads the final position before unload resets the player.
        val elapsedTime = adPlayer.currentTime
        adPlayer.unload()
        adEventSender.onFinished()
        adPlayedCallback(PlaybackResult2.Success(elapsedTime))
    }
}
