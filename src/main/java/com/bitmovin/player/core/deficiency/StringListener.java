/*
 * Callback that is handed a single String value.
 */
package com.bitmovin.player.core.deficiency;

public interface StringListener {
    void onValue(String value);
}
