/*
 * Bundles an ad break, one of its ad items and an optional ad holder.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.core.advertising.InternalAdItem

internal data class AdState(
    val adBreak: AdBreak,
    val adItem: InternalAdItem,
    val adHolder: AdHolder? = null,
)
