/*
 * Maps each ad source variant to the public source type; Interstitial reports Bitmovin.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdSourceType

internal fun AdSource2.toAdSourceType(): AdSourceType = when (this) {
    is AdSource2.Bitmovin,
    is AdSource2.Interstitial,
    -> AdSourceType.Bitmovin
    is AdSource2.Ima -> AdSourceType.Ima
    is AdSource2.Progressive -> AdSourceType.Progressive
}
