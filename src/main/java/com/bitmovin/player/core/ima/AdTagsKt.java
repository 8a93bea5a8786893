/*
 * Turns the ad sources that come after the current one in an ad item into AdTag objects, each
 * pairing a source with a tag type.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.advertising.LegacyAdSource2;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

/** @noinspection MissingJavadoc*/
public abstract class AdTagsKt {
    /** @noinspection MissingJavadoc*/
    public static final AdTag[] getAdTags(AdItemState currentAdItem) {
        return collectAdTags(currentAdItem);
    }

    /**
     * With an item count of 5 and a current index of 1, takeLast keeps the last 5 - 1 - 1 = 3
     * sources, and at index 4 it keeps none, so the array is empty. If the index is beyond the
     * count, the count becomes negative and takeLast throws IllegalArgumentException.
     */
    private static AdTag[] collectAdTags(AdItemState currentAdItem) {
        // Only the sources that follow the current one
        Iterable<LegacyAdSource2> nextAdSources = CollectionsKt.takeLast(
                currentAdItem.getAdItem().getSources(),
                currentAdItem.getItemCount() - currentAdItem.getCurrentIndex() - 1);

        // Uses the iterable's size when it is a collection and 10 otherwise, only as the list's
        // starting capacity.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(nextAdSources, 10));

        for (LegacyAdSource2 adSource : nextAdSources) {
            AdTag adTag = toAdTag(adSource, null);
            destination.add(adTag);
        }

        return (AdTag[]) destination.toArray(new AdTag[0]);
    }

    /** @noinspection MissingJavadoc*/
    public static AdTag toAdTag(LegacyAdSource2 adSource, AdTagType adTagType) {
        // A null adTagType falls back to the type derived from the source's class.
        return new AdTag(adSource.getSource(), adTagType == null ? getAdTagType(adSource) : adTagType);
    }

    private static AdTagType getAdTagType(LegacyAdSource2 adSource) {
        // Bitmovin sources map to Vast; interstitial, progressive and IMA sources map to Unknown,
        // and any other subclass throws NoWhenBranchMatchedException.
        if (adSource instanceof LegacyAdSource2.InterstitialSource) {
            return AdTagType.Unknown;
        } else if (adSource instanceof LegacyAdSource2.ProgressiveSource) {
            return AdTagType.Unknown;
        } else if (adSource instanceof LegacyAdSource2.ImaSource) {
            return AdTagType.Unknown;
        } else if (adSource instanceof LegacyAdSource2.BitmovinSource) {
            return AdTagType.Vast;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
