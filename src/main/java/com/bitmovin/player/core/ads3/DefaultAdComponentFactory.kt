/*
 * Wires the progressive ad pipeline together. resolveSource fixes every ad item's source type at
 * Progressive. getSessionStore builds a new ProgressiveAdPlayer for each ad player, with a new
 * AdBreakTracker as its playback listener. The shared emitter, time service, store, scope, handler
 * and playback service go to every player built, so all ad sessions report through one emitter.
 * Whether an ad break plays is left to the shouldPlayAdBreak function from the advertising config.
 */
package com.bitmovin.player.core.ads3

import android.os.Handler
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdSourceType2
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.event.InternalEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.state.PlayerStore

internal class DefaultAdComponentFactory(
    private val eventEmitter: InternalEventEmitter,
    private val timeService: TimeService,
    private val playbackTimeProvider: PlaybackTimeProvider,
    private val store: PlayerStore,
    private val coroutineScope: CoroutineScopeProvider,
    private val playbackService: PlaybackService,
    private val mainHandler: Handler,
    private val playerConfig: PlayerConfig,
) : PlaybackProvider {
    /**
     * No lookup or probing is done, and the item's contents do not affect the type.
     */
    override fun resolveSource(adItem: InternalAdItem): AdItemState {
        return AdItemState(adItem, AdSourceType2.Progressive)
    }

    override fun getSessionStore(videoAdPlayer: AdPlayer): ProgressiveAdPlayer {
        // Each player gets its own tracker, so the adBreakActive flags stay separate; the tracker
        // reads the ad's duration from videoAdPlayer.
        val adBreakTracker = AdBreakTracker(videoAdPlayer, eventEmitter, timeService)
        return ProgressiveAdPlayer(
            videoAdPlayer = videoAdPlayer,
            mainHandler = mainHandler,
            store = store,
            coroutineScope = coroutineScope,
            timeService = timeService,
            playbackTimeProvider = playbackTimeProvider,
            playbackService = playbackService,
            adPlaybackListener = adBreakTracker,
            eventEmitter = eventEmitter,
            shouldPlayAdBreak = playerConfig.advertisingConfig.shouldPlayAdBreak::shouldPlayAdBreak,
        )
    }

    /**
     * Returns a new loader on every call, so a listener added to one loader is not seen by
     * another.
     */
    override fun getParser(): DefaultAdLoader {
        return DefaultAdLoader()
    }
}
