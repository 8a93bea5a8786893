/*
 * Disposable callback that is told when the ads of an ad item have completed.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.ads.AdItemState;

/** @noinspection UnstableApiUsage*/
public interface AdsCompletionListener extends Disposable {
    void onAdsCompleted(AdItemState adItem);
}
