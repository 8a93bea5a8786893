// Stand-in for the GfK/Sensic s2s SDK's StreamPositionCallback (no public artifact): only what this project calls.
package com.gfk.s2s.s2sagent;

/** Supplies the player's current stream position in milliseconds. */
public interface StreamPositionCallback {
    int onCallback();
}
