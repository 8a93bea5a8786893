/*
 * Contract for a mutable collection of ad item states, exposed as a StateFlow and updated with a
 * playback position and an optional duration.
 */
package com.bitmovin.player.core.ads;

import kotlinx.coroutines.flow.StateFlow;

public interface AdBreakStore {
    void add(AdItemState adItemState);

    void clear();

    StateFlow getStateFlow();

    void remove(AdItemState adItemState);

    void setPosition(double position);

    void update(double position, Double duration);
}
