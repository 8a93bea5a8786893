/*
 * Builds the ad-related objects for one player from dependencies injected once into the
 * constructor. Each call to `createAdPlaybackController` creates a fresh `AdEventHandler` and
 * hands that same instance to both `AdPlaybackController2` and the `AdPlaybackController` it
 * returns, so the break and ad state they report is shared. VAST loading gets its own
 * `VastAdLoader`, built around the given `AdBreakStore` and a new `VmapAdBreakMapper`. Every ad
 * item state it creates is tagged with `AdSourceType2.Bitmovin`.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.ads.AdBreakStore
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdSourceType2
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.eventing.PlayerEventEmitter
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.quartile.QuartileTracker
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.vmap.VmapAdBreakMapper
import com.bitmovin.vastclient.internal.AdClient

@Suppress("detekt:LongParameterList")
internal class AdComponentFactory(
    private val coroutineScope: CoroutineScopeProvider,
    private val timeService: TimeService,
    private val eventEmitter: PlayerEventEmitter,
    private val controls: AdPlayback,
    private val store: PlayerStore,
    private val adClient: AdClient,
    private val adEventConsumer: QuartileTracker,
    private val playerConfig: PlayerConfig,
    private val vastResponseMapper: VastResponseMapper,
) : AdMapper {

    override fun createAdItemState(adItem: InternalAdItem): AdItemState {
        return AdItemState(adItem, AdSourceType2.Bitmovin)
    }

    override fun createAdPlaybackController(videoAdPlayer: AdPlayer): AdPlaybackController {
        // The handler wraps the given `videoAdPlayer` and registers its quartile listeners on it,
        // so it must be the same player that both controllers drive.
        val adEventHandler = AdEventHandler(eventEmitter, videoAdPlayer)
        val playbackController = AdPlaybackController2(
            videoAdPlayer,
            adEventHandler,
            store,
            adEventConsumer,
        )

        return AdPlaybackController(
            playbackController,
            controls,
            adEventHandler,
            videoAdPlayer,
            adEventConsumer,
            playerConfig.advertisingConfig.shouldPlayAdBreak::shouldPlayAdBreak,
            coroutineScope,
        )
    }

    /**
     * Each loader gets a new `VmapAdBreakMapper` but the factory's shared `adClient`, scope and
     * time service.
     */
    override fun createVastAdLoader(adSchedule: AdBreakStore): VastAdLoader {
        return VastAdLoader(
            adClient,
            vastResponseMapper,
            coroutineScope,
            timeService,
            eventEmitter,
            VmapAdBreakMapper(eventEmitter),
            adSchedule,
        )
    }
}
