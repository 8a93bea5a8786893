// Stand-in for the GfK/Sensic s2s SDK's IRequest (no public artifact): only what this project calls.
package com.gfk.s2s.builder.request;

/** A measurement request, sent as a URL-encoded string. */
public interface IRequest {
    String getAsUrlString();
}
