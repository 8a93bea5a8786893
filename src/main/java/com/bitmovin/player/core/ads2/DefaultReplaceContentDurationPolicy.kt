/*
 * Resolves a timeline replacement from only the last played ad break and ignores every earlier
 * one. For example, a last break scheduled at 30 with no replace duration gives a start of 30 s
 * and a duration of 0 s. An empty list gives null.
 */
package com.bitmovin.player.core.ads2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class DefaultReplaceContentDurationPolicy : AdBreakResolver {

    override fun resolve(playedAdBreaks: List<PlayedAdBreak>): ReplaceContentDurationResult? {
        return playedAdBreaks
            .lastOrNull()
            ?.let { lastAdBreak ->
                val timelineInsertionTime = lastAdBreak.adBreak.scheduleTime.seconds
                // A missing replace duration becomes zero instead of null, so a result is still
                // returned.
                val replaceContentDuration: Duration = lastAdBreak.adBreak.replaceContentDuration?.seconds ?: 0.seconds

                ReplaceContentDurationResult(
                    replacementStartPosition = timelineInsertionTime,
                    replaceDuration = replaceContentDuration,
                )
            }
    }
}
