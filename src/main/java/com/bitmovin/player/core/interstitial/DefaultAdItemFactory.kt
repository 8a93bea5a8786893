/*
 * Handles interstitial ad items: each item is wrapped in a state tagged as an interstitial source,
 * and the loader it hands out shares this factory's scope provider, time service, emitter and
 * asset list fetcher.
 */
package com.bitmovin.player.core.interstitial

import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdSourceType2
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.scope.CoroutineScopeProvider

internal class DefaultAdItemFactory(
    private val coroutineScope: CoroutineScopeProvider,
    private val timeService: TimeService,
    private val eventEmitter: EventEmitter3,
    private val assetListLoader: AssetListFetcher
) : AssetListProvider {

    /**
     * Each access builds a new loader, and so a new scope, so callers reading it twice get
     * separate instances.
     */
    override val parser: InterstitialAdLoader
        get() = InterstitialAdLoader(coroutineScope, eventEmitter, timeService, assetListLoader)

    override fun resolve(adItem: InternalAdItem): AdItemState {
        return AdItemState(
            adItem = adItem,
            adSourceType = AdSourceType2.Interstitial
        )
    }
}
