/*
 * Contract for a player that loads ad item states and controls their playback, skipping and
 * release.
 */
package com.bitmovin.player.core.ads;

public interface AdPlayer {
    double getDuration();

    boolean isAd();

    void load(AdItemState adItemState);

    void pause();

    void play();

    void release();

    void skip();
}
