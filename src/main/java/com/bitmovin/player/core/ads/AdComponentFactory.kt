/*
 * Routes ad items and ad players to one of four injected collaborators according to the kind of ad
 * source. getAdBreak sends one item to the collaborator that matches its first source. getAds and
 * getAdsByBreak build maps keyed by AdSourceType for a given ad player. The IMA collaborator is
 * optional: when it is absent, its map entries are left out and IMA items yield no break.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.ads2.AdMapper
import com.bitmovin.player.core.ads3.PlaybackProvider
import com.bitmovin.player.core.advertising.AdSource
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.event.AdEventLog
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.ima.AdsSessionProvider
import com.bitmovin.player.core.interstitial.AssetListProvider

internal class AdComponentFactory(
    private val eventEmitter: EventEmitter,
    private val progressiveAdvertisingFactory: PlaybackProvider,
    private val bitmovinAdvertisingFactory: AdMapper,
    private val imaAdvertisingFactory: AdsSessionProvider?,
    private val interstitialAdvertisingFactory: AssetListProvider
) : AdBreakProvider {

    /**
     * Only the first source decides the route, and later sources in the list are ignored. An item
     * with no sources gives null.
     */
    override fun getAdBreak(adItem: InternalAdItem): AdItemState? =
        when (adItem.sources.firstOrNull()) {
            is AdSource.BitmovinSource -> bitmovinAdvertisingFactory.mapBreak(adItem)
            is AdSource.ImaSource -> {
                // Without the IMA collaborator, the item is logged through the event emitter and
                // dropped, so callers must accept a null break.
                if (imaAdvertisingFactory != null) {
                    imaAdvertisingFactory.createSession(adItem)
                } else {
                    AdEventLog.log(
                        eventEmitter,
                        "Cannot schedule Ads of source type IMA without the IMA SDK. ",
                    )
                    null
                }
            }
            is AdSource.ProgressiveSource -> progressiveAdvertisingFactory.resolveSource(adItem)
            is AdSource.InterstitialSource -> interstitialAdvertisingFactory.resolve(adItem)
            null -> null
        }

    override fun getAds(videoAdPlayer: AdPlayer): Map<AdSourceType, Any> = buildMap {
        put(AdSourceType.Progressive, progressiveAdvertisingFactory.getSessionStore(videoAdPlayer))
        imaAdvertisingFactory?.let { sessionProvider ->
            put(AdSourceType.Ima, sessionProvider.createAdapter(videoAdPlayer))
        }
        // The same object from mapEvent is stored under both the Bitmovin and Interstitial keys,
        // so those two entries share one instance.
        val bitmovinSource = bitmovinAdvertisingFactory.mapEvent(videoAdPlayer)
        put(AdSourceType.Bitmovin, bitmovinSource)
        put(AdSourceType.Interstitial, bitmovinSource)
    }

    override fun dispose() {
        // Only the optional IMA collaborator is disposed here, and the other collaborators are
        // left untouched.
        imaAdvertisingFactory?.dispose()
    }

    override fun getAdsByBreak(videoAdPlayer: AdPlayer, adSchedule: AdBreakStore): Map<AdSourceType, Any> = buildMap {
        put(AdSourceType.Progressive, progressiveAdvertisingFactory.getParser())
        imaAdvertisingFactory?.let { sessionProvider ->
            put(AdSourceType.Ima, sessionProvider.createTracker(videoAdPlayer))
        }
        put(AdSourceType.Bitmovin, bitmovinAdvertisingFactory.mapAd(adSchedule))
        put(AdSourceType.Interstitial, interstitialAdvertisingFactory.parser)
    }
}
