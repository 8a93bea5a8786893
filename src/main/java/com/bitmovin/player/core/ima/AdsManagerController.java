/*
 * Disposable holder that links IMA ads managers to ad items, with methods to attach, detach and
 * look up the manager for an item.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.ads.AdItemState;
import com.google.ads.interactivemedia.v3.api.AdsManager;

public interface AdsManagerController extends Disposable {
    void attachAdsManager(AdItemState adItem, AdsManager adsManager);

    void detachAdsManager(AdItemState adItem);

    AdsManager getAdsManager(AdItemState adItem);
}
