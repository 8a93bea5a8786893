/*
 * Works out how much content time a played ad break accounts for, as a Kotlin Duration in its
 * packed long form. The answer depends on which DurationLimit kind the scheduled ad item declares
 * for its replace-content duration.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.core.advertising.DurationLimit;
import com.bitmovin.player.core.advertising.EstimatedDuration;
import com.bitmovin.player.core.advertising.LimitedDuration;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;
import kotlin.time.Duration;

public abstract class AdPlaybackTimes {
    public static final long getPlaybackDuration(PlayedAdBreak $this$playbackDuration) {
        return computeDuration($this$playbackDuration);
    }

    private static final long computeDuration(PlayedAdBreak $this$getDuration) {
        DurationLimit replaceContentDuration = $this$getDuration.getScheduledAdItem().getAdItem().getReplaceContentDuration();
        // Estimated: the break counts exactly as long as its media actually played.
        if (replaceContentDuration instanceof EstimatedDuration) {
            return $this$getDuration.getPlayedMediaDuration();
        }
        if (replaceContentDuration instanceof LimitedDuration) {
            // Limited: the smaller of played media duration and the limit. For example, 20 s
            // played against a 15 s limit gives 15 s, and 10 s played gives 10 s. The values are
            // boxed only so the generic minOf can compare them.
            return ComparisonsKt.minOf(Duration.box_impl($this$getDuration.getPlayedMediaDuration()), Duration.box_impl(((LimitedDuration) replaceContentDuration).getLimit())).unbox_impl();
        }
        if (replaceContentDuration instanceof DurationLimit.FixedDuration) {
            // Fixed: the configured duration is used whatever was actually played, so even a break
            // that played 0 s reports the full fixed value.
            return ((DurationLimit.FixedDuration) replaceContentDuration).getDurationRaw();
        }
        // Reached only for a DurationLimit subtype that none of the three checks above covers.
        throw new NoWhenBranchMatchedException();
    }
}
