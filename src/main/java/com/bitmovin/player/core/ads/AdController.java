/*
 * Contract for an ad controller's lifecycle: initialize, a play check, item removal and release.
 */
package com.bitmovin.player.core.ads;

public interface AdController {
    boolean canPlay();

    void initialize();

    void remove(AdItemState adItemState);

    void release();
}
