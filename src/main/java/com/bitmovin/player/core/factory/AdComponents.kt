/*
 * Wires the ad subsystem together from parts the caller passes in. The loader and the player each
 * wrap ads fetched from the session of the lazy video ad player. The controller receives those,
 * plus the schedule and the rescheduling and seek handlers, and the event sink reads quartile
 * state lazily. Several functions call getSession() on the same host, so each component gets the
 * session that host returns when the component is built. The seeked-over handler needs the
 * schedule, the rescheduling tracker and the selector, so their factories have to run before it.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.ads.AdBreakProvider
import com.bitmovin.player.core.ads.AdBreakStore
import com.bitmovin.player.core.ads.AdBreakTracker
import com.bitmovin.player.core.ads.AdLoadListener
import com.bitmovin.player.core.ads.AdLoader
import com.bitmovin.player.core.ads.AdPlayer
import com.bitmovin.player.core.ads.AdPlayerView
import com.bitmovin.player.core.ads.AdService
import com.bitmovin.player.core.ads.AdSessionHost
import com.bitmovin.player.core.ads.AdViewGroupHolder
import com.bitmovin.player.core.ads.AdsController
import com.bitmovin.player.core.ads.AdsReschedulingHandler
import com.bitmovin.player.core.ads.CompositeAdLoader
import com.bitmovin.player.core.ads.CompositeAdPlayer
import com.bitmovin.player.core.ads.DefaultSeekedOverAdsSelector
import com.bitmovin.player.core.ads.SeekListener
import com.bitmovin.player.core.ads.SeekedOverAdItemFilter
import com.bitmovin.player.core.ads.SeekedOverAdsHandler
import com.bitmovin.player.core.ads.SeekedOverAdsSelector
import com.bitmovin.player.core.event.PlayerEventEmitter
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quartile.AdEventSink
import com.bitmovin.player.core.quartile.QuartileTracker
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.state.PlayerStore

/**
 * Companion object factory methods which build the ad loading and ad playback sub-components
 */
internal abstract class AdComponents {

    companion object {
        fun createAdLoader(
            lazyVideoAdPlayer: AdSessionHost,
            eventEmitter: PlayerEventEmitter,
            advertisingFactory: AdBreakProvider,
            adErrorCallback: AdLoadListener,
            adSchedule: AdBreakStore
        ): AdLoader {
            // Ads are requested from the provider grouped by the breaks of adSchedule, using the
            // host's session at the moment the loader is built.
            return CompositeAdLoader(
                advertisingFactory.getAdsByBreak(lazyVideoAdPlayer.getSession(), adSchedule),
                eventEmitter
            ).apply {
                // The error callback is registered inside apply, so the loader the caller receives
                // is already wired to report load failures to adErrorCallback.
                setLoadErrorCallback(adErrorCallback)
            }
        }

        fun createAdPlayer(
            lazyVideoAdPlayer: AdSessionHost,
            eventEmitter: PlayerEventEmitter,
            advertisingFactory: AdBreakProvider
        ): AdPlayer {
            // Unlike the loader, the player receives the provider's flat ad list rather than ads
            // grouped by break.
            return CompositeAdPlayer(advertisingFactory.getAds(lazyVideoAdPlayer.getSession()), eventEmitter)
        }

        /**
         * Creates the ad player view bound to the view group of the ad view group holder.
         */
        fun createAdViewPlayer(
            context: Context,
            lazyVideoAdPlayer: AdSessionHost,
            adViewGroupHolder: AdViewGroupHolder
        ): AdPlayerView {
            // The holder's view group is read once, here; it may still be null if nothing has been
            // assigned, and a later reassignment on the holder is not seen by this view.
            return AdPlayerView(
                context,
                lazyVideoAdPlayer.getSession(),
                adViewGroupHolder.viewGroup
            )
        }

        /**
         * Only the holder's current view group is forwarded, not the holder itself, so the
         * controller keeps the value present at build time.
         */
        @Suppress("LongParameterList")
        fun createAdsController(
            store: PlayerStore,
            eventEmitter: PlayerEventEmitter,
            coroutineScope: CoroutineScopeProvider,
            playerConfig: PlayerConfig,
            adLoader: AdLoader,
            adPlayer: AdPlayer,
            viewGroupHolder: AdViewGroupHolder,
            adSchedule: AdBreakStore,
            discardedAdsReschedulingHandler: AdBreakTracker,
            discardSeekedOverAdsHandler: SeekListener,
            sourceProvider: SourceProvider,
        ): AdService = AdsController(
            store,
            eventEmitter,
            coroutineScope,
            playerConfig,
            adLoader,
            adPlayer,
            viewGroupHolder.viewGroup,
            adSchedule,
            discardedAdsReschedulingHandler,
            discardSeekedOverAdsHandler,
            sourceProvider,
        )

        /**
         * The handler combines the shared schedule, the rescheduling tracker and the selector that
         * decides which skipped ads to play into one seek listener.
         */
        fun createDiscardSeekedOverAdsHandler(
            adSchedule: AdBreakStore,
            adsReschedulingHandler: AdBreakTracker,
            selectSeekedOverAdsToPlay: SeekedOverAdsSelector
        ): SeekListener {
            return SeekedOverAdsHandler(adSchedule, adsReschedulingHandler, selectSeekedOverAdsToPlay)
        }

        fun createAdsReschedulingHandler(adSchedule: AdBreakStore): AdBreakTracker {
            return AdsReschedulingHandler(adSchedule)
        }

        fun createSelectSeekedOverAdsToPlay(playerConfig: PlayerConfig): SeekedOverAdsSelector {
            val shouldPlaySeekedOverItems = playerConfig.advertisingConfig.shouldPlaySeekedOverAdItems
            // A null setting falls back to DefaultSeekedOverAdsSelector; otherwise the value goes
            // to the SeekedOverAdItemFilter constructor. For example, leaving
            // shouldPlaySeekedOverAdItems unset yields the default selector.
            return shouldPlaySeekedOverItems?.let(::SeekedOverAdItemFilter) ?: DefaultSeekedOverAdsSelector()
        }

        /**
         * State and view presence are passed as lambdas, so every read sees the tracker's current
         * state and whether a view group is set at that moment, not at build time; events go out
         * through the tracker's publish.
         */
        fun createAdPlayerBinding(
            lazyVideoAdPlayer: AdSessionHost,
            adEventConsumer: QuartileTracker,
            adViewGroupHolder: AdViewGroupHolder
        ) = AdEventSink(
            lazyVideoAdPlayer.getSession(),
            { adEventConsumer.state },
            { adViewGroupHolder.viewGroup != null },
            adEventConsumer::publish
        )
    }
}
