/*
 * Lets an app callback choose which seeked-over ad items still play, and returns the matching
 * schedule entries in the order the callback gives them.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.SeekedOverContext
import com.bitmovin.player.api.advertising.ShouldPlaySeekedOverAdItemsCallback

internal class SeekedOverAdItemFilter(
    private val shouldPlaySeekedOverAdItemsCallback: ShouldPlaySeekedOverAdItemsCallback,
) : AdBreakFilter {

    override fun filterSeekedOver(
        adItems: List<AdItemState>,
        seekedOverContext: SeekedOverContext,
    ): List<AdItemState> {
        // If two entries convert to equal ad items, only the last one is kept.
        val adItemMap = adItems.associateBy { it.adItem.toAdItem() }

        val playableItems = shouldPlaySeekedOverAdItemsCallback.shouldPlaySeekedOverAdItems(
            adItemMap.keys.toList(),
            seekedOverContext,
        ).distinct()

        // Items the callback returns that were never offered are dropped by the lookup.
        return playableItems.mapNotNull(adItemMap::get)
    }
}
