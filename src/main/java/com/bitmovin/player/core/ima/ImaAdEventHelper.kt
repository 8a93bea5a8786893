/*
 * Applies an IMA AdEvent to an ad item. If the event or its ad is null, an inconsistent-state
 * warning is reported and the item's ad is cleared. Otherwise the ad is converted with the item's
 * source config and stored on the item. It is also appended to the item's loaded break when one
 * exists.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.core.ads.AdItemState
import com.google.ads.interactivemedia.v3.api.AdEvent

internal abstract class ImaAdEventHelper {

    internal companion object {
        @JvmStatic
        internal fun handleImaAdEvent(
            item: AdItemState,
            event: AdEvent?,
            onWarning: (PlayerWarningCode, String) -> Unit,
        ) {
            if (event?.ad == null) {
                onWarning.invoke(
                    PlayerWarningCode.InconsistentStateInIma,
                    "Illegal nullability of IMA ad in AdEvent",
                )
                item.setAd(null)
                return
            }

            val ad = AdConverter.convertAd(event.ad, item.sourceConfig, onWarning)
            item.loadState?.apply { addAdToBreak(ad) }
            item.setAd(ad)
        }

        private fun AdBreak.addAdToBreak(ad: Ad) {
            // `ads` is declared as a read-only List, so the cast to MutableList may fail.
            if (!ads.contains(ad)) {
                try {
                    (ads as MutableList<Ad>).add(ad)
                } catch (exception: Exception) {
                    // A failed add is ignored
                }
            }
        }
    }
}
