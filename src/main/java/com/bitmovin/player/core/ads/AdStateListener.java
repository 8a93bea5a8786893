/*
 * Callback notified with an ad item and its new load state.
 */
package com.bitmovin.player.core.ads;

public interface AdStateListener {
    void onStateChanged(AdItemState adItemState, LoadState loadState);
}
