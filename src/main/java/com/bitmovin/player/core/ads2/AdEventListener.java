/*
 * Callback that is handed an ad together with its sources.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.core.advertising.AdWithSources;

public interface AdEventListener {
    void onEvent(AdWithSources adWithSources);
}
