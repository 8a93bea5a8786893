/*
 * Implements an overlay ad as a plain value; every field has a default, so an empty instance is
 * non-linear with zero size.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.OverlayAd

data class DefaultOverlayAd(
    override val width: Int = 0,
    override val height: Int = 0,
    override val isLinear: Boolean = false,
    override val id: String? = null,
    override val mediaFileUrl: String? = null,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
) : OverlayAd {

    /**
     * Opening the click-through has no effect here.
     */
    override fun clickThroughUrlOpened() {}
}
