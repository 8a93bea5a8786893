/*
 * Receiver-style helpers on AdState, each delegating to a private twin. They test for a current ad
 * holder, return a copy with the holder removed, or return a copy holding a new ad and its
 * playback listener. All copies go through the generated copy$default, so the original state is
 * left unchanged.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.core.ads.AdPlaybackListener;

public abstract class AdStateUtils {
    public static final boolean hasAd(AdState $this$hasAd) {
        return hasAdBreak($this$hasAd);
    }

    private static final boolean hasAdBreak(AdState $this$hasAdBreak) {
        // Null-safe: a null state counts as having no ad instead of throwing.
        return ($this$hasAdBreak != null ? $this$hasAdBreak.getAdHolder() : null) != null;
    }

    public static final AdState copyState(AdState $this$copyState) {
        // Despite the name, the result has no ad holder, so hasAd on it returns false.
        return clearAd($this$copyState);
    }

    // Mask 3 keeps the first two properties and replaces only the ad holder
    private static final AdState clearAd(AdState $this$clearAd) {
        return AdState.copy$default($this$clearAd, null, null, null, 3, null);
    }

    public static final AdState withAd(AdState $this$withAd, Ad ad, AdPlaybackListener playbackListener) {
        return withAdState($this$withAd, ad, playbackListener);
    }

    private static final AdState withAdState(AdState $this$withAdBreak, Ad ad, AdPlaybackListener playbackListener) {
        // Builds a fresh AdHolder, replacing any ad the state already held, and keeps the other
        // two properties as they were.
        return AdState.copy$default($this$withAdBreak, null, null, new AdHolder(ad, playbackListener), 3, null);
    }
}
