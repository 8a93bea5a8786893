/*
 * Represents an IMA ad break scheduled at a given time. The config fields come from
 * ImaAdBreakConfigImpl, and this class adds the schedule time, the fallback index in use and its
 * own list of ads. Secondary constructors build it from an existing config, from just an id, time,
 * position and tag, or from an ad item's state, which also works out the fallback index.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.advertising.AdBreakWithAds

/**
 * The default ads list is created per instance, so breaks never share one list.
 */
internal class ScheduledImaAdBreak(
    id: String,
    scheduleTime: Double,
    replaceContentDuration: Double?,
    fallbackTags: Array<AdTag>,
    position: String,
    skippableAfter: Double?,
    tag: AdTag,
    currentFallbackIndex: Int?,
    override val ads: MutableList<Ad> = mutableListOf(),
) : ImaAdBreakConfigImpl(
    id,
    position,
    skippableAfter,
    tag,
    fallbackTags,
    replaceContentDuration,
),
    ImaAdBreak,
    AdBreakWithAds {
    /**
     * Kept here because the parent config has no schedule time.
     */
    override val scheduleTime: Double = scheduleTime
    /**
     * Anyone can read it, but only this class can set it.
     */
    override var currentFallbackIndex: Int? = currentFallbackIndex
        private set

    constructor(
        imaAdBreakConfig: ImaAdBreakConfig,
        scheduleTime: Double,
        currentFallbackIndex: Int?,
    ) : this(
        id = imaAdBreakConfig.id,
        scheduleTime = scheduleTime,
        replaceContentDuration = imaAdBreakConfig.replaceContentDuration,
        fallbackTags = imaAdBreakConfig.fallbackTags,
        position = imaAdBreakConfig.position,
        skippableAfter = imaAdBreakConfig.skippableAfter,
        tag = imaAdBreakConfig.tag,
        currentFallbackIndex = currentFallbackIndex,
    )

    /**
     * Minimal form: no fallbacks and no skip offset, with a replace duration of 0.0 rather than
     * null.
     */
    constructor(
        id: String,
        scheduleTime: Double,
        position: String,
        tag: AdTag,
    ) : this(
        id = id,
        scheduleTime = scheduleTime,
        replaceContentDuration = 0.0,
        fallbackTags = emptyArray(),
        position = position,
        skippableAfter = null,
        tag = tag,
        currentFallbackIndex = null,
    )

    /**
     * Builds a fresh config from the item, so the id is random. The schedule time is resolved
     * through the item's offset.
     */
    constructor(scheduledAdItem: AdItemState, scheduleTime: Double, type: AdTagType) : this(
        ImaAdBreakConfigImpl(scheduledAdItem, type),
        scheduledAdItem.resolveOffsetOrZero(scheduleTime),
        FallbackIndex.indexFor(scheduledAdItem),
    )

    private companion object FallbackIndex {
        /**
         * The fallback index is computed from [AdItemState.currentIndex], because
         * of the fact that it represents the index(in adItem) of the current source
         */
        private fun indexFor(adItem: AdItemState) = when (adItem.currentIndex) {
            // Index 0 is the primary source, so no fallback is in use. Otherwise the source index
            // drops by one, so a currentIndex of 2 gives 1.
            0 -> null
            else -> adItem.currentIndex - 1
        }
    }
}
