/*
 * Callback that is told when the state of an ad item changes.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.core.ads.AdItemState;

/** @noinspection UnstableApiUsage*/
public interface AdsStateListener {
    void onAdsStateChanged(AdItemState adItem);
}
