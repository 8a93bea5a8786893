/*
 * Maps a resolved VAST ad bundle into a playable linear ad. resolveMedia picks the inline linear
 * creative with the most Streaming media files. It then ranks that creative's supported files
 * against 80% of the current bandwidth estimate, and a configured onSelectAdQuality callback may
 * override the pick. Tracking, impression, viewability, click and error callbacks are gathered
 * from the inline ad and its wrappers.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.core.advertising.DefaultLinearAd
import com.bitmovin.player.core.advertising.LinearAdWithId
import com.bitmovin.player.core.datasource.TransferTrackingBandwidthMeter
import com.bitmovin.vastclient.internal.AdBundle
import com.bitmovin.vastclient.internal.model.DeliveryType
import com.bitmovin.vastclient.internal.model.InlineCreative
import com.bitmovin.vastclient.internal.model.InlineLinear
import com.bitmovin.vastclient.internal.model.MediaFile
import java.util.UUID
import kotlin.comparisons.compareValues
import kotlin.math.abs

internal class VastAdMapper(
    private val bitmovinAdCallback: AdEventListener,
    private val bitmovinBandwidthMeter: TransferTrackingBandwidthMeter,
    private val playerConfig: PlayerConfig
) : VastResponseMapper {
    /**
     * Preferred delivery type, used both to choose the linear creative and to rank its media
     * files.
     */
    private val deliveryType = DeliveryType.Streaming

    private fun selectBestMediaFile(
        mediaFiles: List<MediaFile>
    ): MediaFile? {
        // Example: an estimate of 5,000,000 gives a cap of 4,000,000.
        val maxBandwidth: Long = (bitmovinBandwidthMeter.bitrateEstimate * 0.8).toLong()
        // Files whose lowercased type is in the unsupported set are dropped before ranking.
        val supportedMediaFiles = mediaFiles
            .filterNot { VastConverter.getUnsupportedMimeTypes().contains(it.type.lowercase()) }

        // A boolean key sorts true above false, so maxWithOrNull favours Streaming files.
        val comparator = compareBy<MediaFile> { mediaFile -> mediaFile.delivery == this@VastAdMapper.deliveryType }
        val bitrateThresholdComparator = BitrateThresholdComparator(comparator, maxBandwidth)
        // Ranking order: Streaming delivery first, then effective bitrate at or under the cap,
        // then effective bitrate closest to the cap. Example with a 4,000,000 cap: among two
        // Streaming files at 3,000,000 and 4,500,000, the 3,000,000 file wins. The result is null
        // when no supported file remains.
        val mediafile = supportedMediaFiles.maxWithOrNull(BitrateDistanceComparator(bitrateThresholdComparator, maxBandwidth))

        // The callback's result is used only when the callback is set and a default file exists;
        // if it returns null, the default file is kept.
        return playerConfig.advertisingConfig.bitmovin.onSelectAdQuality?.let { quality ->
            mediafile?.let {
                VastConverter.selectMediaFile(quality, supportedMediaFiles, it, maxBandwidth)
            }
        } ?: mediafile
    }

    /**
     * Throws IllegalStateException when there is no linear creative or no supported media file.
     * Each call generates a fresh random id.
     */
    override fun resolveMedia(adBundle: AdBundle): LinearAdWithId {
        val linear = findLinearWithMostPreferredFiles(adBundle.ad.creatives)
            ?: throw IllegalStateException("No linear ad found for ad: $adBundle")

        val mediaFile =
            selectBestMediaFile(
                linear.mediaFiles
            )
                ?: throw IllegalStateException("No supported media file found for ad: $adBundle")
        // The click data from the linear and its wrappers supplies both the click-through URL and
        // the click-tracking callbacks.
        val videoClicks = VastConverter.getVideoClicks(linear, adBundle.wrappers)

        return DefaultLinearAd(
            width = mediaFile.width,
            height = mediaFile.height,
            duration = linear.duration,
            id = UUID.randomUUID().toString(),
            skipOffset = linear.skipoffset,
            mediaFileUrl = mediaFile.url,
            clickThroughUrl = videoClicks?.clickThrough?.url,
            data = MediaFileInfo(mediaFile.type, mediaFile.bitrate, mediaFile.minBitrate, mediaFile.maxBitrate),
            uiConfig = LinearAdUiConfig(requestsUi = true),
            eventCallbacks = VastConverter.getTrackingEvents2(linear, adBundle.wrappers) +
                    VastConverter.getImpressions2(adBundle.ad, adBundle.wrappers) +
                    VastConverter.getViewables(adBundle.ad, adBundle.wrappers) +
                    VastConverter.getClickTrackings(videoClicks) +
                    VastConverter.getErrors2(adBundle.ad, adBundle.wrappers),
            onClickThroughUrlOpened = bitmovinAdCallback::clickThroughUrlOpened
        )
    }

    /**
     * Ties keep the earlier linear. The result is null when no creative has a linear.
     */
    private fun findLinearWithMostPreferredFiles(linears: List<InlineCreative>): InlineLinear? {
        return linears.mapNotNull { it.linear }.fold(null as InlineLinear?) { bestLinear, linear ->
            if (bestLinear == null) {
                return@fold linear
            }

            val preferredFiles =
                linear.mediaFiles.filter { blob -> blob.delivery == deliveryType }
            val bestLinearPreferredFiles = bestLinear.mediaFiles
                .filter { blob -> blob.delivery == deliveryType }

            when {
                // Only a strictly larger count of Streaming files replaces the current best.
                bestLinearPreferredFiles.count() < preferredFiles.count() -> linear
                else -> bestLinear
            }
        }
    }

    /**
     * Breaks ties of the wrapped comparator by ranking a file at or under the threshold above one
     * that exceeds it.
     */
    private class BitrateThresholdComparator(
        private val comparator: Comparator<MediaFile>,
        private val threshold: Long
    ) : Comparator<MediaFile> {
        override fun compare(a: MediaFile, b: MediaFile): Int {
            val compare = comparator.compare(a, b)

            return if (compare != 0) {
                compare
            } else {
                val aBitrate = VastConverter.getEffectiveBitrate(a)
                val bBitrate = VastConverter.getEffectiveBitrate(b)
                compareValues(aBitrate <= threshold, bBitrate <= threshold)
            }
        }
    }

    /**
     * Breaks ties of the wrapped comparator by bitrate distance to the target.
     */
    private class BitrateDistanceComparator(
        private val comparator: Comparator<MediaFile>,
        private val target: Long
    ) : Comparator<MediaFile> {
        override fun compare(a: MediaFile, b: MediaFile): Int {
            val compare = comparator.compare(a, b)

            return if (compare != 0) {
                compare
            } else {
                val aDistance = abs(VastConverter.getEffectiveBitrate(a) - target)
                val bDistance = abs(VastConverter.getEffectiveBitrate(b) - target)

                // The arguments are swapped so that a smaller distance compares as greater, which
                // maxWithOrNull then picks.
                compareValues(bDistance, aDistance)
            }
        }
    }
}
