/*
 * Holds the fields of an IMA ad break config. The secondary constructor derives them from an ad
 * item's current scheduling state, using the source at the item's current index as the main tag.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.core.ads.AdItemState
import java.util.UUID
import kotlin.time.DurationUnit

internal open class ImaAdBreakConfigImpl(
    override val id: String,
    override val position: String,
    override val skippableAfter: Double?,
    override val tag: AdTag,
    override val fallbackTags: Array<AdTag>,
    override val replaceContentDuration: Double?,
) : ImaAdBreakConfig {

    /**
     * Each call draws a fresh random id, so two configs built from the same item never share one.
     * skippableAfter is left null, and a replace duration of 15 seconds becomes 15.0, while null
     * stays null.
     */
    constructor(
        scheduledAdItem: AdItemState,
        type: AdTagType,
    ) : this(UUID.randomUUID().toString(),
        scheduledAdItem.adItem.position,
        null,
        toAdTag(scheduledAdItem.adItem.sources[scheduledAdItem.currentIndex], type),
        getAdTags(scheduledAdItem),
        scheduledAdItem.adItem.config.replaceContentDuration?.toDouble(DurationUnit.SECONDS)
    )

}
