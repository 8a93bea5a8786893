/*
 * Carries the tuning values that ConfigurableAdaptiveTrackSelection passes straight to the media3
 * AdaptiveTrackSelection constructor. The factory adjusts them per source with copy() and never
 * mutates them, so a single default instance can back every selection.
 */
package com.bitmovin.player.core.adaptation

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection

internal data class AdaptiveTrackSelectionParameters(
    val minDurationForQualityIncreaseMs: Long =
        10_000L,
    val maxDurationForQualityDecreaseMs: Long =
        25_000L,
    val minDurationToRetainAfterDiscardMs: Long =
        25_000L,
    val maxWidthToDiscard: Int = 1279,
    val maxHeightToDiscard: Int = 1279,
    val bandwidthFraction: Float = 0.7f,
    val bufferedFractionToLiveEdgeForQualityIncrease: Float =
        0.75f,
    val adaptationCheckpoints: List<AdaptiveTrackSelection.AdaptationCheckpoint> = emptyList(),
)
