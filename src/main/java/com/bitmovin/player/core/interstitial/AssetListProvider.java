/*
 * Contract that resolves an internal ad item to its state and exposes the interstitial ad loader.
 */
package com.bitmovin.player.core.interstitial;

import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.advertising.InternalAdItem;

public interface AssetListProvider {
    AdItemState resolve(InternalAdItem internalAdItem);

    InterstitialAdLoader getParser();
}
