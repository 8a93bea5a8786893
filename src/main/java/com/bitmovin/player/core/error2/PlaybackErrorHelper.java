/*
 * Maps an ExoPlaybackException to the period it concerns. describePeriod forwards to
 * resolvePeriod, which reads the exception's mediaPeriodId and asks MediaTimelineUtil.getPeriod to
 * look it up in the given timeline.
 */
package com.bitmovin.player.core.error2;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;

import com.bitmovin.player.core.exoplayer.MediaTimelineUtil;

public abstract class PlaybackErrorHelper {
    public static final String describePeriod(ExoPlaybackException exoPlaybackException, Timeline timeline) {
        return resolvePeriod(exoPlaybackException, timeline);
    }

    private static final String resolvePeriod(ExoPlaybackException exoPlaybackException, Timeline timeline) {
        MediaSource.MediaPeriodId mediaPeriodId = exoPlaybackException.mediaPeriodId;
        // An exception that is not tied to a media period carries no id, so null is returned
        // without touching the timeline.
        if (mediaPeriodId == null) {
            return null;
        }
        return MediaTimelineUtil.getPeriod(timeline, mediaPeriodId);
    }
}
