package com.bitmovin.player.core.vmap

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ImaDependencyFactory.EventEmitter
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.advertising.AdSource
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.vastclient.internal.VmapResponse

/**
 * Maps ad breaks from a VMAP (Video Multiple Ad Playlist) response into internal [AdItemState],
 * resolving each item's ad source against the original source configuration.
 *
 * @property eventEmitter Emitter used to surface warnings, such as when an ad break is skipped
 *   because its VMAP ad does not specify any ad source.
 */
internal class VmapAdBreakMapper(
    private val eventEmitter: EventEmitter,
) {

    /**
     * Maps the ad breaks contained in a [VmapResponse] into a list of [AdItemState].
     *
     * @param vmap The parsed VMAP response containing the ad breaks to map.
     * @param originalAdSource The ad source from the player configuration. Its type defines the
     *   resulting ad source type and its load timeouts are applied to the VMAP ad sources.
     *
     * @return The ad breaks mapped to [AdItemState]. VMAP ad breaks which do not specify any ad
     *   source are skipped, and a warning is emitted through the [eventEmitter] for each of them.
     */
    fun mapAdBreaks(vmap: VmapResponse, originalAdSource: AdSource): List<AdItemState> {
        // mapNotNull drops breaks without a usable source, so the result can be shorter than
        // vmap.adBreaks.
        return vmap.adBreaks.mapNotNull { adBreak ->
            val adSource = when {
                // An ad tag URI takes precedence; VAST data is only used when no URI is given.
                adBreak.source?.adTagUri != null ->
                    AdSourceConverter.withAdTagUri(adBreak.source!!.adTagUri!!, originalAdSource)
                adBreak.source?.vastAdData != null ->
                    AdSourceConverter.withVastElement(adBreak.source!!.vastAdData!!, originalAdSource)
                else -> null
            }

            // A break without either source is skipped with a warning rather than failing the
            // whole VMAP.
            if (adSource == null) {
                eventEmitter.emit(PlayerEvent.Warning(
                    PlayerWarningCode.AdvertisingGeneral,
                    "Ignoring VMAP ad break, as it does not contain an ad tag nor VAST data."
                ))
                return@mapNotNull null
            }

            // Throws UnsupportedOperationException for AdOpportunity offsets, which aborts mapping
            // of all remaining breaks.
            val adBreakPosition = AdSourceConverter.toTimeOffsetString(adBreak.timeOffset)

            val internalAdItem = InternalAdItem(
                adSources = listOf(adSource),
                adBreakPosition = adBreakPosition
            )

            // The source type comes from the configured ad source, not from the VMAP break.
            AdItemState(
                adItem = internalAdItem,
                adSourceType = AdSourceConverter.getSourceType(originalAdSource)
            )
        }
    }
}
