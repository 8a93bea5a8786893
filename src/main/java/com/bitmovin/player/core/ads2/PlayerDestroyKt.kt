package com.bitmovin.player.core.ads2

import com.bitmovin.player.core.ads.AdItemFlows
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdStates
import com.bitmovin.player.core.ads.LoadState
import com.bitmovin.player.core.advertising.AdBreakWithAds

internal fun destroy(adItem: AdItemState) {
    adItem.markDestroyed()
}

/**
 * Clears the ad before flagging DESTROYED, so a destroyed item never still holds its ad.
 */
private fun AdItemState.markDestroyed() {
    ad = null
    loadState = LoadState.DESTROYED
}

internal suspend fun AdItemState.destroySuspend(): AdBreakWithAds? {
    // Suspends until the item's load status settles; a terminal status yields null instead of the
    // loaded break.
    val terminalState = AdItemFlows.awaitLoadedStatus(adItem = this)

    return if (AdStates.isTerminal(terminalState)) {
        null
    } else {
        loadState
    }
}
