/*
 * Contract to register ad items, load them, report results to a load listener, and release.
 */
package com.bitmovin.player.core.ads;

public interface AdManager {
    void setLoadListener(AdLoadListener adLoadListener);

    void register(AdItemState adItemState);

    void load();

    void release();
}
