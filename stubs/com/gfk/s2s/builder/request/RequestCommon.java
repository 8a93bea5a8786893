// Stand-in for the GfK/Sensic s2s SDK's RequestCommon (no public artifact): only what this project calls.
package com.gfk.s2s.builder.request;

/** A request with a type code, for example "HB" for a heartbeat. */
public abstract class RequestCommon implements IRequest {
    public abstract String getRequestType();
}
