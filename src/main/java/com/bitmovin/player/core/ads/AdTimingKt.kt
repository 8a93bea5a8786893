package com.bitmovin.player.core.ads

/**
 * The [isOffsetReached] method determines if an ad offset is reached based on the current time
 * of the main player and its duration.
 *
 *
 * @param mainPlayerCurrentTime The current time
 * @param mainPlayerDuration Duration of the main player
 *
 * @return `true` if the offset is reached. `false`, otherwise.
 */
internal fun AdItemState.isOffsetReached(mainPlayerCurrentTime: Double, mainPlayerDuration: Double?): Boolean {
    // Passing the main player duration lets offsets relative to content length resolve; a null
    // result means the offset cannot be placed yet.
    val resolvedOffset = resolveOffset(mainPlayerDuration)
    // Reached once current time is at or past the offset, so a seek beyond it also counts.
    return resolvedOffset != null &&
        mainPlayerCurrentTime >= resolvedOffset
}
