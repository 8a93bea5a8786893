/*
 * Carries a scheduled ad item and its request start time in epoch milliseconds.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.core.ads.AdItemState

internal data class AdsRequestUserContext(
    val scheduledAdItem: AdItemState,
    val requestStartTime: Long = System.currentTimeMillis(),
)
