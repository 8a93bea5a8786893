/*
 * Keeps one AdEventRelayImpl per ad item, created on first use. The relay that consumers subscribe
 * to through createState is the same one that setAdsManager later attaches a manager to. All
 * relays share one scope, which dispose cancels after detaching and dropping every relay.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.google.ads.interactivemedia.v3.api.AdsManager
import kotlinx.coroutines.cancel

/**
 * This class is responsible for registering and managing [AdEventRelayImpl] instances. Each
 * ad item keeps one instance of AdEventRelayImpl
 */
internal class AdEventRelayRegistry(coroutineScope: CoroutineScopeProvider) : AdsManagerProvider {
    private val scope = coroutineScope.createMainScope()
    /**
     * Keys are matched with the ad item's equals and hashCode, so equal items share a relay.
     */
    private val relayTab: MutableMap<InternalAdItem, AdEventRelayImpl> = mutableMapOf()

    /**
     * setAdsManager and dispose take this same lock. It is reentrant, so the nested call inside
     * setAdsManager does not block.
     */
    @Synchronized
    private fun getOrCreateRelay(adItem: InternalAdItem) =
        relayTab.getOrPut(
            adItem,
            defaultValue = { AdEventRelayImpl(scope) }
        )

    @Synchronized
    override fun setAdsManager(adItem: InternalAdItem, adsManager: AdsManager) {
        getOrCreateRelay(adItem).attach(adsManager)
    }

    /**
     * It may run before any manager exists; the returned relay's flows start delivering once
     * setAdsManager attaches one.
     */
    override fun createState(adItem: InternalAdItem): AdEventRelay = getOrCreateRelay(adItem)

    @Synchronized
    override fun dispose() {
        relayTab.values.forEach {
            it.detach()
        }
        relayTab.clear()
        scope.cancel()
    }
}
