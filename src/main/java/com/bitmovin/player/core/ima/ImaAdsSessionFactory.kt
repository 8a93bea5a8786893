/*
 * Builds per-item ad states, ad schedulers and ad player adapters from the IMA collaborators
 * passed in, using its AdComponentFactory for every object it creates. Each session ties cleanup
 * to its status, so a destroyed item has its ads manager detached and its loader handed back. The
 * controllers, event relay and content observer are shared by everything this factory makes.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdSourceType
import com.bitmovin.player.core.ads.AdViewGroupHolder
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.ads.LoadState
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.deficiency.PlayerEventEmitter
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.state.PlayerStore

internal class ImaAdsSessionFactory(
    private val imaDependencyCreator: AdComponentFactory,
    private val coroutineScope: CoroutineScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter,
    private val deficiencyService: PlayerEventEmitter,
    private val playerConfig: PlayerConfig,
    private val adConfig: InternalAdConfig,
    private val timeService: TimeService,
    private val playbackTimeProvider: PlaybackTimeProvider,
    private val playbackService: PlaybackService,
    private val adViewGroupHolder: AdViewGroupHolder,
    private val imaAdEventRelayProvider: AdsManagerProvider,
    private val imaAdBreakTranslator: AdsCompletionListener,
    private val imaAdsComponentsProvider: AdsManagerController,
    private val imaMainContentObserver: AdsPlaybackController,
    private val imaAdLoaderProvider: AdsLoaderController,
) : AdsSessionProvider {

    override fun createSession(adItem: InternalAdItem): AdItemState {
        return AdItemState(adItem, AdSourceType.Ima).apply {
            // The new state is given to the completion listener right away, before its status
            // listener is added.
            imaAdBreakTranslator.onAdsCompleted(this)

            // The listener's adItem is the reported state and shadows the method parameter. Only
            // DESTROYED triggers cleanup: the ads manager is detached (AdsManagerRegistry destroys
            // it) and attachSession is called (ImaAdsLoaderManager releases the item's own loader
            // there).
            addStatusListener { adItem, status ->
                when (status) {
                    LoadState.DESTROYED -> {
                        imaAdsComponentsProvider.detachAdsManager(adItem)
                        imaAdLoaderProvider.attachSession(adItem)
                    }
                    else -> { /* No action required */ }
                }
            }
        }
    }

    /**
     * The scheduler receives the view group the holder has at this moment, not later changes.
     * Warnings from the wrapped ad player go out as player events through emitWarning.
     */
    override fun createTracker(videoAdPlayer: AdPlayer): ImaAdScheduler = imaDependencyCreator.createAdsManager(
        store,
        eventEmitter,
        deficiencyService,
        adConfig,
        timeService,
        imaDependencyCreator.createAdPlayer(
            videoAdPlayer,
            imaMainContentObserver,
            ::emitWarning,
        ),
        imaDependencyCreator,
        adViewGroupHolder.viewGroup,
        imaAdEventRelayProvider,
        imaAdsComponentsProvider,
        coroutineScope,
        imaAdLoaderProvider,
    )

    override fun createAdapter(videoAdPlayer: AdPlayer): ImaAdPlayer {
        // One event sender is shared by the ad player and its bridge, so both report through the
        // same emitter and time service.
        val adEventSender = imaDependencyCreator.createAdEventSender(eventEmitter, timeService)

        val adPlayer = imaDependencyCreator.createImaAdPlayer(
            videoAdPlayer,
            store,
            coroutineScope,
            eventEmitter,
            playerConfig,
            adConfig,
            timeService,
            playbackTimeProvider,
            playbackService,
            adEventSender,
            imaAdEventRelayProvider,
            imaAdsComponentsProvider,
        )
        // The bridge needs the finished ad player, so it is built afterwards and then registered
        // as both callbacks.
        val adPlayerBridge = imaDependencyCreator.createAdPlayerBridge(adPlayer, adEventSender)
        adPlayer.setCallbacks(adPlayerBridge, adPlayerBridge)

        return adPlayer
    }

    override fun dispose() {
        imaAdEventRelayProvider.dispose()
        imaAdBreakTranslator.dispose()
        imaAdsComponentsProvider.dispose()
        imaMainContentObserver.dispose()
    }

    private fun emitWarning(warning: PlayerEvent.Warning) = eventEmitter.emit(warning)
}
