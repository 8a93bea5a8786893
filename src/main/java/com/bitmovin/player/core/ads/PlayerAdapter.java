/*
 * Disposable contract over a player that reports time, duration and playback state, loads ad
 * items, and controls playback, volume, muting and ad skipping.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.advertising.InternalAdItem;

public interface PlayerAdapter extends Disposable {
    double getCurrentTime();

    double getDuration();

    boolean isAd();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    void load(InternalAdItem internalAdItem);

    boolean isActive();

    void mute();

    void pause();

    void play();

    void setVolume(int volume);

    void skipAd();

    void unmute();
}
