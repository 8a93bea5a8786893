/*
 * Static check that an ad item's handler is either the Bitmovin or the Interstitial source type.
 */
package com.bitmovin.player.core.ads;

public abstract class BitmovinAdChecker {
    public static final boolean isBitmovinAd(AdItemState adItemState) {
        return isBitmovinOrInterstitial(adItemState);
    }

    /**
     * Enum constants are singletons, so == is a correct comparison; a null handler matches neither
     * and gives false.
     */
    private static final boolean isBitmovinOrInterstitial(AdItemState adItemState) {
        return adItemState.getAdHandler() == AdSourceType.Bitmovin || adItemState.getAdHandler() == AdSourceType.Interstitial;
    }
}
