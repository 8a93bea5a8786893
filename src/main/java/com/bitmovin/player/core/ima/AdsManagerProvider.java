/*
 * Disposable component that creates an AdEventRelay for an internal ad item and accepts the IMA
 * ads manager for that item.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.advertising.InternalAdItem;
import com.google.ads.interactivemedia.v3.api.AdsManager;

public interface AdsManagerProvider extends Disposable {
    AdEventRelay createState(InternalAdItem internalAdItem);

    void setAdsManager(InternalAdItem inputAdItem, AdsManager adsManager);
}
