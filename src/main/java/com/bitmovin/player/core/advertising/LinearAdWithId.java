/*
 * Combines AdWithSources with LinearAd and redeclares getId to return a String.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.LinearAd;

public interface LinearAdWithId extends AdWithSources, LinearAd {
    @Override
    String getId();
}
