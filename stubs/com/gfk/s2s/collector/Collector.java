// Stand-in for the GfK/Sensic s2s SDK's Collector (no public artifact): only what this project calls.
package com.gfk.s2s.collector;

/** Time source of the measurement; this stand-in has no server offset and returns the device time. */
public class Collector {
    public long getTimeWithOffset() {
        return System.currentTimeMillis();
    }
}
