/*
 * Implements a linear ad as an immutable value whose media files and click-through callback come
 * from constructor arguments.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.LinearAdUiConfig

data class DefaultLinearAd internal constructor(
    override val width: Int = 0,
    override val height: Int = 0,
    override val duration: Double,
    override val isLinear: Boolean = true,
    override val id: String,
    override val skippableAfter: Double? = null,
    override val mediaFileUrl: String? = null,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
    override val uiConfig: LinearAdUiConfig? = null,
    private val trackingPixel: List<AdSource2> = listOf(),
    @Transient
    private val clickThroughUrlOpened: ((DefaultLinearAd) -> Unit)? = null,
) : LinearAdWithId {

    /**
     * Media files are exactly the list passed as trackingPixel, empty by default.
     */
    override val mediaFiles: List<AdSource2>
        get() = trackingPixel

    /**
     * Passes this ad to the callback if one was given; otherwise it does nothing.
     */
    override fun clickThroughUrlOpened() {
        clickThroughUrlOpened?.let { it(this) }
    }
}
