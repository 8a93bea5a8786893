/*
 * Contract that tracks ad items as playback time moves, with a membership check and a reset.
 */
package com.bitmovin.player.core.ads;

public interface AdBreakTracker {

    void update(Double previousTime, double currentTime);

    void clear();

    boolean contains(AdItemState adItemState);
}
