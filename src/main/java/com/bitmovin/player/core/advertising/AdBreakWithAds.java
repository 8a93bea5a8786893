/*
 * An AdBreak whose getAds is redeclared to return a raw List.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdBreak;

import java.util.List;

public interface AdBreakWithAds extends AdBreak {
    @Override
    List getAds();
}
