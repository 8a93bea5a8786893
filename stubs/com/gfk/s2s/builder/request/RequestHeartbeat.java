// Stand-in for the GfK/Sensic s2s SDK's RequestHeartbeat (no public artifact): only what this project calls.
package com.gfk.s2s.builder.request;

/** A heartbeat request; only the most recent heartbeat is worth resending. */
public abstract class RequestHeartbeat extends RequestCommon {
    public boolean isMostRecent;
}
