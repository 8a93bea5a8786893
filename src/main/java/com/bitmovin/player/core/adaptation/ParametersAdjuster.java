/*
 * Contract for deriving DefaultTrackSelector.Parameters from given parameters, a string, a media
 * period and that period's mapped track info.
 */
package com.bitmovin.player.core.adaptation;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

public interface ParametersAdjuster {
    DefaultTrackSelector.Parameters adjust(DefaultTrackSelector.Parameters parameters, String str, MediaSource.MediaPeriodId mediaPeriodId, MappingTrackSelector.MappedTrackInfo mappedTrackInfo);
}
