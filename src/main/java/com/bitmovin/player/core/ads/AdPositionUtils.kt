/*
 * Checks whether time has reached the ad position, less its preload offset.
 */
package com.bitmovin.player.core.ads

internal fun AdItemState.isPositionReached(time: Double, offset: Double?): Boolean {
    val adPosition = resolveOffset(offset) ?: return false
    val preloadOffset = adItem.preloadOffset
    return time >= adPosition - preloadOffset
}
