/*
 * Static check that treats an ad item as IMA when the first of its sources is an ImaAdSource.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.advertising.ima.ImaAdSource;

import kotlin.collections.CollectionsKt;

public abstract class ImaAdChecker {
    public static final boolean isImaAd(AdItemState adItemState) {
        return hasImaSource(adItemState);
    }

    /**
     * firstOrNull returns null for an empty source list, and null instanceof gives false, so an
     * item with no sources is not IMA; sources after the first are never checked.
     */
    private static final boolean hasImaSource(AdItemState adItemState) {
        return CollectionsKt.firstOrNull(adItemState.getAdItem().getSources()) instanceof ImaAdSource;
    }
}
