/*
 * Tracks quartiles for linear ads: ads are added and removed by id, a session is set, and the
 * current state is read back.
 */
package com.bitmovin.player.core.quartile;

import com.bitmovin.player.core.advertising.AdWithSources;
import com.bitmovin.player.core.advertising.LinearAdWithId;

public interface QuartileTracker {
    void addListener(LinearAdWithId linearAdWithId);

    AdWithSources getState();

    void removeListener(LinearAdWithId linearAdWithId);

    void setSession(QuartileSession quartileSession);
}
