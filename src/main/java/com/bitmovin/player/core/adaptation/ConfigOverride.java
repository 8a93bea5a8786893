/*
 * Contract for returning adjusted adaptive track selection parameters, given the current ones and
 * a string.
 */
package com.bitmovin.player.core.adaptation;

public interface ConfigOverride {
    public AdaptiveTrackSelectionParameters applyOverride(AdaptiveTrackSelectionParameters adaptiveTrackSelectionParameters, String str);
}
