/*
 * Contract for marking an ad item state active or inactive.
 */
package com.bitmovin.player.core.ads;

public interface AdStateUpdater {
    void setActive(AdItemState adItemState, boolean active);
}
