/*
 * Converts between the public AdItem and AdSource types and their internal counterparts.
 * Conversion to the internal form checks the sources; it logs a reason through the event emitter
 * and returns null if they are empty, include an unknown type, or mix types. The reverse mapping
 * always produces a value.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.advertising.DurationLimit
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.event.AdEventLog
import com.bitmovin.player.core.event.EventEmitter
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

internal fun AdItem.toInternalAdItem(eventEmitter: EventEmitter): InternalAdItem? {
    if (sources.isEmpty()) {
        AdEventLog.log(eventEmitter, "Cannot schedule Ads with no ad source")
        return null
    }
    // Each source receives the item's bitmovinAdTagLoading flag, but only the IMA mapping keeps
    // it.
    val internalSources = sources.map { it.toInternalAdSource(bitmovinAdTagLoading) }
    // A null entry marks an Unknown source type, so the whole item is rejected.
    if (internalSources.isNotEmpty() && internalSources.any { it == null }) {
        AdEventLog.log(eventEmitter, "Cannot schedule Ads of source type UNKNOWN")
        return null
    }
    val sources = internalSources.filterNotNull()
    // All sources must share one concrete class: two IMA sources pass, but IMA mixed with
    // progressive is rejected.
    if (sources.isNotEmpty() && !sources.all { it::class.java == sources.first()::class.java }) {
        AdEventLog.log(eventEmitter, "Scheduling an ad with different source types is not supported.")
        return null
    }

    // replaceContentDuration is read as seconds and becomes a fixed duration limit.
    return InternalAdItem(
        sources,
        position,
        DurationLimit.FixedDuration(this.replaceContentDuration.seconds),
        preloadOffset = preloadOffset,
    )
}

private fun AdSource.toInternalAdSource(loadWithBitmovin: Boolean): AdSource2? {
    return when (type) {
        AdSourceType.Ima -> AdSource2.ImaSource(tag, vastLoadTimeout, videoLoadTimeout, loadWithBitmovin = loadWithBitmovin)
        AdSourceType.Bitmovin -> AdSource2.BitmovinSource(tag, vastLoadTimeout, videoLoadTimeout)
        AdSourceType.Progressive -> AdSource2.ProgressiveSource(tag)
        AdSourceType.Unknown -> null
    }
}

internal fun InternalAdItem.toAdItem(): AdItem = AdItem(
    sources = sources.map { it.toAdSource() }.toTypedArray(),
    position = position,
    replaceContentDuration = replaceContentDuration.duration?.toDouble(DurationUnit.SECONDS) ?: 0.0,
    preloadOffset = preloadOffset,
)

internal fun AdSource2.toAdSource() = when (this) {
    is AdSource2.BitmovinSource -> AdSource(AdSourceType.Bitmovin, source, vastLoadTimeout, videoLoadTimeout)
    is AdSource2.ImaSource -> AdSource(AdSourceType.Ima, source, vastLoadTimeout, videoLoadTimeout)
    is AdSource2.ProgressiveSource -> AdSource(AdSourceType.Progressive, url)
    is AdSource2.InterstitialSource -> AdSource(AdSourceType.Bitmovin, source)
}
