/*
 * Implements AdBreakWithAds with plain fields and also carries an AdBuffet2, which takes part in
 * data-class equality.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.core.advertising.AdBreakWithAds
import com.bitmovin.player.core.advertising.AdWithSources

data class BitmovinAdBreak(
    override val id: String,
    override val scheduleTime: Double,
    override val replaceContentDuration: Double?,
    override val ads: List<AdWithSources>,
    val adBuffet: AdBuffet2,
) : AdBreakWithAds
