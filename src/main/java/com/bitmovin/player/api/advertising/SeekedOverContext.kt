package com.bitmovin.player.api.advertising

import com.bitmovin.player.api.event.data.SeekPosition

/**
 * Information that is passed to the [ShouldPlaySeekedOverAdItemsCallback] if a user seeks over ads.
 *
 * @param seekFrom the point in time where the user seeked from
 * @param seekTo the point in time where the user seeked to
 */
@ConsistentCopyVisibility
data class SeekedOverContext internal constructor(
    val seekFrom: SeekPosition,
    val seekTo: SeekPosition
)
