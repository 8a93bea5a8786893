/*
 * Callback receiving a load result for an ad item, with code, message and ad configuration.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdConfig;

public interface AdLoadListener {
    void onLoad(AdItemState adItemState, int code, String message, AdConfig adConfig);
}
