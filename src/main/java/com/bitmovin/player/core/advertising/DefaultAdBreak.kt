/*
 * Holds one scheduled ad break and its ads as a plain value.
 */
package com.bitmovin.player.core.advertising

internal data class DefaultAdBreak(
    override val id: String,
    override val scheduleTime: Double,
    override val ads: List<AdWithSources>,
    override val replaceContentDuration: Double?,
) : AdBreakWithAds
