/*
 * Decides how played ad breaks shift the content timeline and forwards pause and resume to the
 * shared progress tracking. When ad breaks arrive, `setAdBreaks` picks one of two policies
 * depending on whether any break is not an interstitial. The chosen policy yields a start position
 * and duration, which `handleReplaceContentDuration` applies against the playback service and
 * store. `pause` and `resume` only refresh progress in the `PlayerStore`, and `resume` does
 * nothing once playback has finished.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.eventing.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.handleReplaceContentDuration
import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.playbackstate.PlaybackState2
import com.bitmovin.player.core.state.PlaybackProgressUtils
import com.bitmovin.player.core.state.PlayerStore

class AdBreakController2(
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val playbackTimeProvider: PlaybackTimeProvider,
    private val playbackService: PlaybackService,
    private val defaultBitmovinReplaceContentDurationPolicy: DefaultReplaceContentDurationPolicy,
    private val interstitialsReplaceContentDurationPolicy: ReplaceContentDurationCalculator,
) : AdPlayback {

    /**
     * With an empty list nothing is resolved and no event is emitted.
     */
    override fun setAdBreaks(playedAdBreaks: List<PlayedAdBreak>) {
        // handle replace duration.
        val hasAdBreaks = playedAdBreaks.isNotEmpty()

        if (!hasAdBreaks) {
            return
        }

        // A break counts as non-interstitial when its first source is not an `InterstitialSource`,
        // and that includes a break with no sources at all, because `firstOrNull()` then returns
        // null.
        val hasNonInterstitials =
            playedAdBreaks.any { it.scheduledAdItem.adItem.sources.firstOrNull() !is AdSource2.InterstitialSource }

        // A single non-interstitial break switches the whole list to the default policy and emits
        // an Info event. Only lists made entirely of interstitial breaks use the interstitials
        // calculator.
        val policy = if (hasNonInterstitials) {
            eventEmitter.emit(PlayerEvent.Info("Detected mix of SGAI (interstitials) and CSAI."))
            defaultBitmovinReplaceContentDurationPolicy
        } else {
            interstitialsReplaceContentDurationPolicy
        }

        // A null result from the policy skips the replacement entirely. The "applied" Info event
        // is emitted only through the callback passed to `handleReplaceContentDuration`.
        policy.resolve(playedAdBreaks)?.let { result ->
            handleReplaceContentDuration(
                playbackService = playbackService,
                store = store,
                playbackTimeProvider = playbackTimeProvider,
                replacementStartPosition = result.replacementStartPosition,
                replaceDuration = result.replaceDuration,
                onReplacementApplied = {
                    eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
                },
            )
        }
    }

    override fun pause() {
        // Passes false where `resume` uses the default argument of `updateProgress`.
        PlaybackProgressUtils.updateProgress(store, eventEmitter, false)
    }

    override fun resume() {
        // Skipping the update here keeps a finished playback from having its progress refreshed
        // again on resume.
        if (store.playbackState.stateFlow.value == PlaybackState2.Finished) {
            return
        }
        PlaybackProgressUtils.updateProgress(store, eventEmitter)
    }
}
