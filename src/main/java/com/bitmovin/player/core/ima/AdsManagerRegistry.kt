/*
 * Keeps one IMA AdsManager per scheduled ad item in a synchronized map, so attach, lookup and
 * removal may come from different threads. Detaching or disposing destroys the managers it drops.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.core.ads.AdItemState
import com.google.ads.interactivemedia.v3.api.AdsManager

internal class AdsManagerRegistry : AdsManagerController {
    private val adsManagers: MutableMap<AdItemState, AdsManager> = mutableMapOf()

    @Synchronized
    override fun attachAdsManager(scheduledAdItem: AdItemState, adsManager: AdsManager) {
        adsManagers[scheduledAdItem] = adsManager
    }

    @Synchronized
    override fun getAdsManager(scheduledAdItem: AdItemState): AdsManager? = adsManagers[scheduledAdItem]

    @Synchronized
    override fun detachAdsManager(scheduledAdItem: AdItemState) {
        // Destroy runs only if a manager was registered for the item, so detaching twice does
        // nothing the second time.
        adsManagers.remove(scheduledAdItem)?.apply {
            destroy()
        }
    }

    @Synchronized
    override fun dispose() {
        adsManagers.forEach { (_, manager) ->
            manager.destroy()
        }

        adsManagers.clear()
    }
}
