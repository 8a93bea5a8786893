/*
 * Works out which stretch of content a list of played ad breaks replaces. Breaks are walked in
 * list order, and each starts at its schedule time or the previous break's end, whichever is
 * later. The stretch starts at the first break's schedule time; an empty list gives null.
 */
package com.bitmovin.player.core.ads2

import kotlin.time.Duration.Companion.seconds

internal class ReplaceContentDurationCalculator : AdBreakResolver {
    override fun resolve(playedAdBreaks: List<PlayedAdBreak>): ReplaceContentDurationResult? {
        val firstPlayedAdBreak = playedAdBreaks.firstOrNull() ?: return null
        val adLastPosition = playedAdBreaks.drop(1).fold(
            initial = firstPlayedAdBreak.adBreak.scheduleTime.seconds + firstPlayedAdBreak.getPlaybackDuration(),
            operation = { acc, playedAdBreak ->
                // A break scheduled after the previous one ended starts at its own schedule time
                val adBreakTimelinePosition = if ((acc - playedAdBreak.adBreak.scheduleTime.seconds).isNegative()) {
                    playedAdBreak.adBreak.scheduleTime.seconds
                } else {
                    // Example: a break at 10s playing 5s, then a break at 12s playing 4s. The
                    // second break starts at 15s and ends at 19s, so replaceDuration is 9s.
                    acc
                }
                adBreakTimelinePosition + playedAdBreak.getPlaybackDuration()
            }
        )

        val adBreakStartPosition = firstPlayedAdBreak.adBreak.scheduleTime.seconds
        return ReplaceContentDurationResult(
            replacementStartPosition = adBreakStartPosition,
            replaceDuration = adLastPosition - adBreakStartPosition
        )
    }
}
