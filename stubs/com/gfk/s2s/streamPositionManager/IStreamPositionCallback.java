// Stand-in for the GfK/Sensic s2s SDK's IStreamPositionCallback (no public artifact): only what this project calls.
package com.gfk.s2s.streamPositionManager;

/** Supplies an extended stream position in milliseconds. */
public interface IStreamPositionCallback {
    long onCallback();
}
