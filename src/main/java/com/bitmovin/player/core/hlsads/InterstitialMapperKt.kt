/*
 * Maps a parsed HLS interstitial to an ad item. The item carries its source and known duration, a
 * placement, a duration behaviour and flags read from the cue and restriction values. The
 * placement is "pre", "post" or the position as text. toEvent is the only non-private entry point,
 * and buildEvent puts together the results of resolveCueType, buildBehavior and toSource.
 */
package com.bitmovin.player.core.hlsads

import androidx.media3.common.C
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Interstitial
import com.bitmovin.player.core.advertising.AdKind
import com.bitmovin.player.core.advertising.AdSource2
import com.bitmovin.player.core.advertising.DurationLimit
import com.bitmovin.player.core.advertising.EstimatedDuration
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.advertising.LimitedDuration
import com.bitmovin.player.core.media.TimeConverter
import kotlin.math.max
import kotlin.time.Duration.Companion.microseconds

internal fun Interstitial.toEvent(position: Double): InternalAdItem =
    buildEvent(interstitial = this, position = position)

private fun buildEvent(interstitial: Interstitial, position: Double) = InternalAdItem(
    sources = listOf(
        AdSource2.InterstitialSource(
            interstitialId = interstitial.id,
            durationSeconds = interstitial.durationUs.takeIf {
                // An unset duration becomes null instead of a converted sentinel. A set duration
                // goes through internal time and then to seconds.
                it != C.TIME_UNSET
            }?.let(TimeConverter::toInternalTime)?.let(TimeConverter::toSeconds),
            source = interstitial.toSource(),
        ),
    ),
    position = resolveCueType(interstitial, position),
    behavior = buildBehavior(interstitial),
    once = "ONCE" in interstitial.cue,
    skipOffset = "JUMP" in interstitial.restrictions,
    adKind = if ("SKIP" in interstitial.restrictions) {
        AdKind.Restricted
    } else {
        AdKind.AdBreak
    },
    playoutLimit = interstitial.playoutLimitUs.takeIf {
        it != C.TIME_UNSET
    }?.let(TimeConverter::toInternalTime)?.let(TimeConverter::toSeconds),
)

private fun resolveCueType(
    interstitial: Interstitial,
    position: Double,
) = when {
    // Pre is checked before post, so a cue containing both gives "pre". Otherwise a position such
    // as 12.5 becomes the string "12.5".
    interstitial.isPre() -> "pre"
    interstitial.isPost() -> "post"
    else -> position.toString()
}

/**
 * Prefers the explicit duration, then end date minus start date clamped at zero, then the planned
 * duration. For example, start 10_000_000 and end 40_000_000 microseconds give 30 seconds.
 */
private fun Interstitial.getDuration() = when {
    durationUs != C.TIME_UNSET -> durationUs
    endDateUnixUs != C.TIME_UNSET -> max(endDateUnixUs - startDateUnixUs, 0L)
    plannedDurationUs != C.TIME_UNSET -> plannedDurationUs
    else -> null
}?.microseconds

private fun buildBehavior(interstitial: Interstitial): DurationLimit = when {
    // A set resume offset takes priority over any playout limit and fixes the duration.
    // getDuration runs only when the resume offset is unset.
    interstitial.resumeOffsetUs != C.TIME_UNSET -> DurationLimit.FixedDuration(
        duration = interstitial.resumeOffsetUs.microseconds,
    )

    else -> {
        val duration = interstitial.getDuration()
        when {
            interstitial.playoutLimitUs != C.TIME_UNSET -> LimitedDuration(
                limit = interstitial.playoutLimitUs.microseconds,
                duration = duration,
            )

            else -> EstimatedDuration(
                duration = duration,
            )
        }
    }
}
