/*
 * Disposable ad container that creates IMA ads loaders for an ad item, attaches an ad item as the
 * session, and exposes shared flows of ad errors and ad events.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.ads.AdContainer;
import com.bitmovin.player.core.ads.AdItemState;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import kotlinx.coroutines.flow.SharedFlow;

public interface AdsLoaderController extends Disposable, AdContainer {
    void attachSession(AdItemState adItemState);

    AdsLoader createAdsLoader(AdItemState currentAdItem, VideoAdPlayer videoAdPlayer, ImaSdkSettings sdkSettings);

    SharedFlow getAdErrorFlow();

    SharedFlow getAdEventFlow();
}
