/*
 * Describes one ad item to schedule, with its sources and playback options.
 */
package com.bitmovin.player.core.advertising

import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class InternalAdItem(
    val sources: List<AdSource2>,
    val position: String = "pre",
    val replaceContentDuration: DurationLimit = DurationLimit.FixedDuration(0.0.toDuration(DurationUnit.SECONDS)),
    val preloadOffset: Double = 0.0,
    val discardAfterPlayback: Boolean = true,
    val playOnSeekedOver: Boolean = true,
    val skipPolicy: AdKind? = null,
    val playoutLimit: Double? = null,
)
