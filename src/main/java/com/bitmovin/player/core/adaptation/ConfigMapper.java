/*
 * Derives track selection parameters from a PlayerConfig. The adaptation balance is always
 * rewritten, and the two forward-buffer thresholds are rewritten only when the tweaks config sets
 * them, each step copying the previous result.
 */
package com.bitmovin.player.core.adaptation;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.core.media.TimeConverter;

import kotlin.ranges.RangesKt;

public abstract class ConfigMapper {
    public static final AdaptiveTrackSelectionParameters applyConfig(AdaptiveTrackSelectionParameters adaptiveTrackSelectionParameters, PlayerConfig playerConfig) {
        return applyConfigOverrides(adaptiveTrackSelectionParameters, playerConfig);
    }

    // The mask argument of copy$default marks which values keep their current setting
    private static final AdaptiveTrackSelectionParameters applyConfigOverrides(AdaptiveTrackSelectionParameters adaptiveTrackSelectionParameters, PlayerConfig playerConfig) {
        // Mask 191 leaves only bit 6 clear, so only the seventh argument, the normalized balance,
        // replaces the current value.
        AdaptiveTrackSelectionParameters parameters = AdaptiveTrackSelectionParameters.copy$default(adaptiveTrackSelectionParameters, 0, 0, 0, 0, 0, 0.0f, normalizeBalance(playerConfig.getAdaptationConfig().getQualityStabilityBalance()), null, 191, null);
        TweaksConfig tweaksConfig = playerConfig.getTweaksConfig();
        Double minForwardBufferLevelForQualityIncrease = tweaksConfig.getMinForwardBufferLevelForQualityIncrease();
        if (minForwardBufferLevelForQualityIncrease != null) {
            long bufferLevelMs = TimeConverter.secondsToMs(minForwardBufferLevelForQualityIncrease.doubleValue());
            // Mask 250 clears bits 0 and 2, so the first and third values both take bufferLevelMs;
            // a null tweak skips this and keeps them.
            parameters = AdaptiveTrackSelectionParameters.copy$default(parameters, bufferLevelMs, 0, bufferLevelMs, 0, 0, 0.0f, 0.0f, null, 250, null);
        }
        Double maxForwardBufferLevelForQualityDecrease = tweaksConfig.getMaxForwardBufferLevelForQualityDecrease();
        if (maxForwardBufferLevelForQualityDecrease != null) {
            // Mask 253 clears only bit 1, replacing the second value on the copy from the step
            // above, so both tweaks can apply together.
            return AdaptiveTrackSelectionParameters.copy$default(parameters, 0, TimeConverter.secondsToMs(maxForwardBufferLevelForQualityDecrease.doubleValue()), 0, 0, 0, 0.0f, 0.0f, null, 253, null);
        }
        return parameters;
    }

    private static final float normalizeBalance(float f) {
        // Clamps to [0, 1] and maps onto [0.5, 1]: 0.4 gives 0.7, and -2 clamps to 0 and gives
        // 0.5.
        return (RangesKt.coerceIn(f, 0.0f, 1.0f) * 0.5f) + 0.5f;
    }
}
