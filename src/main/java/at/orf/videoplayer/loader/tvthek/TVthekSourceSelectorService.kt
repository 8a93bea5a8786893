/*
 * Picks the DASH source that an element or bumper should play, by the device type's quality
 * preference. The device type fixes two ordered quality lists at construction: a plain one and a
 * DRM one that puts DRM qualities first. Both public getSource overloads delegate to the private
 * one. It uses the DRM list when the element is DRM-protected or carries a multikey token, and
 * takes the first preferred quality that is present.
 */
package at.orf.videoplayer.loader.tvthek

import at.orf.tvthekapi.models.TVthekElement
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.tvthekapi.models.TVthekSources
import at.orf.tvthekapi.models.VideoBumper
import at.orf.tvthekapi.models.VideoSource
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.model.Quality
import at.orf.videoplayer.util.DeviceType
import at.orf.videoplayer.util.appendQueryParams

/**
 * Returns a copy with the drm=MULTIKEY query parameter added, or the same instance when the
 * condition is false.
 */
private fun VideoSource.appendMultikeyQueryIf(multikeyCondition: Boolean) = if (multikeyCondition) {
    this.copy(src = this.src.appendQueryParams("drm" to "MULTIKEY"))
} else this

/**
 * True only for an episode or segment whose drmTokenMultikey is non-empty. Any other element type
 * yields false.
 */
private val TVthekElement.shouldAppendMultikeyQueryParam: Boolean
    get() {
        val condition = when (this) {
            is TVthekEpisode -> this.drmTokenMultikey.isNullOrEmpty()
            is TVthekSegment -> this.drmTokenMultikey.isNullOrEmpty()
            else -> true
        }
        // The condition above means that no token is present, so it is negated here.
        return !condition
    }

internal class TVthekSourceSelectorService(
    deviceType: DeviceType,
    private val logger: ORFVideoPlayerLogger
) {

    /**
     * These non-adaptive qualities close every preference list, so each device type can still
     * match them.
     */
    private val nonAdaptiveFallbackQualityList = listOf(Quality.Q8C, Quality.Q6A, Quality.Q4A)

    /**
     * Adaptive qualities are ordered from best to worst, and larger devices start at a higher
     * tier. For example, TABLET gives QXB, QXA, Q8C, Q6A, Q4A.
     */
    private val qualityList: List<Quality> = when (deviceType) {
        DeviceType.TV -> {
            listOf(Quality.QXC, Quality.QXB, Quality.QXA) + nonAdaptiveFallbackQualityList
        }

        DeviceType.TABLET -> {
            listOf(Quality.QXB, Quality.QXA) + nonAdaptiveFallbackQualityList
        }

        DeviceType.MOBILE -> {
            listOf(Quality.QXA) + nonAdaptiveFallbackQualityList
        }
    }

    /**
     * DRM variants come before their plain counterparts, so a protected stream is preferred when
     * both are offered.
     */
    private val qualityListDrm: List<Quality> = when (deviceType) {
        DeviceType.TV -> {
            listOf(Quality.QXCDRM, Quality.QXBDRM, Quality.QXADRM, Quality.QXC, Quality.QXB, Quality.QXA) + nonAdaptiveFallbackQualityList
        }

        DeviceType.TABLET -> {
            listOf(Quality.QXBDRM, Quality.QXADRM, Quality.QXB, Quality.QXA) + nonAdaptiveFallbackQualityList
        }

        DeviceType.MOBILE -> {
            listOf(Quality.QXADRM, Quality.QXA) + nonAdaptiveFallbackQualityList
        }
    }

    /**
     * A null isDrmProtected counts as not protected.
     */
    fun getSource(element: TVthekElement): VideoSource? {
        val source = getSource(
            sources = element.sources,
            isDrmProtected = element.isDrmProtected == true,
            appendMultikeyQuery = element.shouldAppendMultikeyQueryParam
        )

        if (source != null) {
            logger.d("Selected quality: ${source.qualityKey}")
            logger.d("Selected source url: ${source.src}")
            return source
        }

        return null
    }

    /**
     * Bumpers always use the plain quality list and never get the multikey parameter.
     */
    fun getSource(bumper: VideoBumper): VideoSource? {
        return this.getSource(
            sources = bumper.sources,
            isDrmProtected = false,
            appendMultikeyQuery = false
        )
    }

    private fun getSource(
        sources: TVthekSources?,
        isDrmProtected: Boolean,
        appendMultikeyQuery: Boolean
    ): VideoSource? {
        val dashSources = sources?.dash
        logger.d("Available sources: ${dashSources?.joinToString(", ") { it.qualityKey }}")
        // A null or empty DASH list gives null, and only that case does. Otherwise a source is
        // always returned.
        if (dashSources.isNullOrEmpty()) return null
        // When two sources map to the same Quality, the later one wins in the map.
        val dashSourcesMap = dashSources.associateBy({ Quality.fromString(it.qualityKey) }, { it })
        // A multikey token alone is enough to switch to the DRM preference list.
        val qualityUsage = if (isDrmProtected || appendMultikeyQuery) qualityListDrm else qualityList
        // Walks the preference list in order and takes the first quality the sources offer. The
        // multikey parameter is added only when that quality is itself a DRM one. If no listed
        // quality is present, the first DASH source is used unchanged. Example: TABLET, not
        // protected, sources Q6A and QXA gives QXA.
        return qualityUsage
            .find { dashSourcesMap.keys.contains(it) }
            ?.let { dashSourcesMap[it]?.appendMultikeyQueryIf(appendMultikeyQuery && it.isDrmProtected) }
            ?: dashSources.first()
    }
}
